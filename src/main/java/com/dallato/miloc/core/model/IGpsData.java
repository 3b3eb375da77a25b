package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * GPSデータインターフェース
 */
public interface IGpsData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * 経度を取得する
     *
     * @return 経度
     */
    public abstract double getLongitude();

    /**
     * 緯度を取得する
     *
     * @return 緯度
     */
    public abstract double getLatitude();
}
