package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * PIN WiFiデータクラス
 */
public class CPinWifi extends CWifiData implements IPinWifi {

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * コンストラクタ
     *
     * @param pinId PIN ID
     * @param timestamp タイムスタンプ
     * @param bssid 見つかったWiFiデバイスのBSSID
     * @param level 見つかったWiFiデバイスのRSSI
     * @param ssid 見つかったWiFiデバイスのSSID
     */
    public CPinWifi(String pinId, Date timestamp, String bssid, int level, String ssid) {
        super(timestamp, bssid, level, ssid);

        this.pinId = pinId;
    }

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    @Override
    public String getPinId() {
        return pinId;
    }

    /**
     * PIN WiFiデータの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IPinWifi wifi = (o instanceof IPinWifi) ? (IPinWifi) o : null;
        if (wifi == null) {
            return false;
        }
        // The key is PIN, timestamp and BSSID. Level and SSID are ignored, so one access point
        // seen twice at the same instant on one pin is a single entry.
        return (wifi.getPinId().equals(this.pinId)
                && wifi.getTimestamp().equals(this.getTimestamp())
                && wifi.getBssid().equals(this.getBssid()));
    }

    /**
     * PIN WiFiデータのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // The string form of Date drops milliseconds. Equal objects always share a hash, but the
        // reverse need not hold.
        return (this.pinId + this.getTimestamp() + this.getBssid()).hashCode();
    }
}
