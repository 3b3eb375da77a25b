package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * GPSデータクラス
 */
public class CGpsData implements IGpsData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * 経度
     */
    private double longitude = 0;

    /**
     * 緯度
     */
    private double latitude = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param longitude 経度
     * @param latitude 緯度
     */
    public CGpsData(Date timestamp, double longitude, double latitude) {
        super();

        // The argument order is longitude first, then latitude. A caller who passes latitude first
        // gets swapped coordinates with no error.
        this.timestamp = timestamp;
        this.longitude = longitude;
        this.latitude = latitude;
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
     * 経度を取得する
     *
     * @return 経度
     */
    @Override
    public double getLongitude() {
        return longitude;
    }

    /**
     * 緯度を取得する
     *
     * @return 緯度
     */
    @Override
    public double getLatitude() {
        return latitude;
    }
}
