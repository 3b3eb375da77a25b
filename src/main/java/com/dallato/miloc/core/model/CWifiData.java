package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * WiFiデータクラス
 */
public class CWifiData implements IWifiData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * BSSID
     */
    private String bssid = null;

    /**
     * RSSI
     */
    private int level = 0;

    /**
     * SSID
     */
    private String ssid = null;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param bssid 見つかったWiFiデバイスのBSSID
     * @param level 見つかったWiFiデバイスのRSSI
     * @param ssid 見つかったWiFiデバイスのSSID
     */
    public CWifiData(Date timestamp, String bssid, int level, String ssid) {
        super();

        // All fields are fixed at construction, and the Date is kept by reference. There is no
        // equals override; CPinWifi adds identity by PIN, time and BSSID.
        this.timestamp = timestamp;
        this.bssid = bssid;
        this.level = level;
        this.ssid = ssid;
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
     * BSSIDを取得する
     *
     * @return BSSID
     */
    @Override
    public String getBssid() {
        return bssid;
    }

    /**
     * 受信レベルを取得する
     *
     * @return RSSI
     */
    @Override
    public int getLevel() {
        // The level is the raw RSSI int, kept unscaled.
        return level;
    }

    /**
     * SSIDを取得する
     *
     * @return SSID
     */
    @Override
    public String getSsid() {
        return ssid;
    }
}
