package com.dallato.miloc.core.model;

/**
 * PIN WiFi集計データクラス
 */
public class CPinWifiAgg implements IPinWifiAgg {

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * BSSID
     */
    private String bssid = null;

    /**
     * 平均
     */
    private double mean = 0;

    /**
     * 標準偏差
     */
    private double stdDev = 0;

    /**
     * コンストラクタ
     *
     * @param pinId PIN ID
     * @param bssid 見つかったWiFiデバイスのBSSID
     * @param mean 平均RSSI
     * @param stdDev RSSIの標準偏差
     */
    public CPinWifiAgg(String pinId, String bssid, double mean, double stdDev) {
        super();

        // There is one aggregate per PIN and BSSID. Mean and stdDev hold the RSSI statistics and
        // stay outside identity.
        this.pinId = pinId;
        this.bssid = bssid;
        this.mean = mean;
        this.stdDev = stdDev;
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
     * BSSIDを取得する
     *
     * @return BSSID
     */
    @Override
    public String getBssid() {
        return bssid;
    }

    /**
     * 平均を取得する
     *
     * @return 平均
     */
    @Override
    public double getMean() {
        return mean;
    }

    /**
     * 標準偏差を取得する
     *
     * @return 標準偏差
     */
    @Override
    public double getStdDev() {
        return stdDev;
    }

    /**
     * PIN WiFi集計データの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IPinWifiAgg agg = (IPinWifiAgg) o;
        if (agg == null) {
            return false;
        }
        // Mean and stdDev are not compared, so a recomputed aggregate equals the stored one for
        // the same PIN and BSSID.
        return (agg.getPinId().equals(this.pinId)
                && agg.getBssid().equals(this.bssid));
    }

    /**
     * PIN WiFi集計データのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // The hash is taken over the concatenated key: PIN "p1" with BSSID "b" hashes as "p1b".
        return (this.pinId + this.bssid).hashCode();
    }
}
