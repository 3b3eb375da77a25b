package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * A floor reading that pairs current and reference pressure (hPa) with altitude (m). getRelFloor
 * returns the floor offset from the reference as an int.
 */
public interface IFloorData {
    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * 現在の気圧を取得する
     *
     * @return 気圧(hpa)
     */

    public abstract float getCurrentPressure();

    /**
     * 基準の気圧を取得する
     *
     * @return 気圧(hpa)
     */

    public abstract float getRefPressure();

    /**
     * 現在の高度を取得する
     *
     * @return 高度(m)
     */
    public abstract float getCurrentAltitude();

    /**
     * 基準の高度を取得する
     *
     * @return 高度(m)
     */
    public abstract float getRefAltitude();


    /**
     * 相対の階数を取得する
     *
     * @return 階数
     */

    public abstract int getRelFloor();


}
