package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * WiFiデータインターフェース
 */
public interface IWifiData {
    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * BSSIDを取得する
     *
     * @return BSSID
     */
    public abstract String getBssid();

    /**
     * 受信レベルを取得する
     *
     * @return level
     */
    public abstract int getLevel();

    /**
     * SSIDを取得する
     *
     * @return SSID
     */
    public abstract String getSsid();
}
