package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 3軸加速度/ジャイロ/方位データクラス
 */
public class CAxisData implements IAxisData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * X軸
     */
    private double x = 0;

    /**
     * Y軸
     */
    private double y = 0;

    /**
     * Z軸
     */
    private double z = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param x X軸
     * @param y Y軸
     * @param z Z軸
     */
    public CAxisData(Date timestamp, double x, double y, double z) {
        super();

        // Values are stored exactly as given, with no range check and no setters. After
        // construction only the shared Date object can change.
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    @Override
    public Date getTimestamp() {
        // Returns the Date passed to the constructor, not a copy.
        return timestamp;
    }

    /**
     * X軸
     *
     * @return X軸
     */
    @Override
    public double getX() {
        return x;
    }

    /**
     * Y軸
     *
     * @return Y軸
     */
    @Override
    public double getY() {
        return y;
    }

    /**
     * Z軸
     *
     * @return Z軸
     */
    @Override
    public double getZ() {
        return z;
    }
}
