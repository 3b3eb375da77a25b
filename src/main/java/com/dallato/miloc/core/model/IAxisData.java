package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 3軸加速度/ジャイロ/方位データインターフェース
 */
public interface IAxisData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * X軸を取得する
     *
     * @return X軸
     */
    public abstract double getX();

    /**
     * Y軸を取得する
     *
     * @return Y軸
     */
    public abstract double getY();

    /**
     * Z軸を取得する
     *
     * @return Z軸
     */
    public abstract double getZ();
}
