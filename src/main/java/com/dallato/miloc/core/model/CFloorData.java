/*
 * Holds one floor reading: a timestamp, current and reference pressure, current and reference
 * altitude, and a relative floor number. All are set once by the constructor and only returned by
 * the getters; there are no setters. CFloorServiceDaoTest shows how the values relate: at rest
 * relFloor is 0 and the two pressures match. After a one-floor climb relFloor becomes 1, and the
 * reference pressure and altitude move to the current ones.
 */
package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 階数データクラス
 */
public class CFloorData implements IFloorData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * 現在の気圧(hpa)
     */
    private float currentPressure = 0;

    /**
     * 基準の気圧(hpa)
     */
    private float refPressure = 0;

    /**
     * 現在の高度(m)
     */
    private float currentAltitude = 0;

    /**
     * 基準の高度(m)
     */
    private float refAltitude = 0;

    /**
     * 相対の階数
     */
    private int relFloor = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param currentPressure 現在の気圧(hpa)
     * @param refPressure 基準の気圧(hpa)
     * @param currentAltitude 現在の高度(m)
     * @param refAltitude 基準の高度(m)
     * @param relFloor 相対の階数
     */
    public CFloorData(Date timestamp, float currentPressure, float refPressure,
            float currentAltitude, float refAltitude, int relFloor) {
        super();

        // The Date reference is stored as given, not copied, so later changes to the caller's Date
        // show through getTimestamp.
        this.timestamp = timestamp;
        this.currentPressure = currentPressure;
        this.refPressure = refPressure;
        this.currentAltitude = currentAltitude;
        this.refAltitude = refAltitude;
        this.relFloor = relFloor;
    }

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * 現在の気圧を取得する
     *
     * @return 気圧(hpa)
     */
    @Override
    public float getCurrentPressure() {
        return currentPressure;
    }

    /**
     * 基準の気圧を取得する
     *
     * @return 気圧(hpa)
     */
    @Override
    public float getRefPressure() {
        return refPressure;
    }

    /**
     * 現在の高度を取得する
     *
     * @return 高度(m)
     */
    @Override
    public float getCurrentAltitude() {
        return currentAltitude;
    }

    /**
     * 基準の高度を取得する
     *
     * @return 高度(m)
     */
    @Override
    public float getRefAltitude() {
        return refAltitude;
    }

    /**
     * 相対の階数を取得する
     *
     * @return 階数
     */
    @Override
    public int getRelFloor() {
        return relFloor;
    }
}
