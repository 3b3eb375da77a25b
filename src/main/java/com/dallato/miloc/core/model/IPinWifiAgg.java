package com.dallato.miloc.core.model;

/**
 * PIN WiFi集計データインターフェース
 */
public interface IPinWifiAgg {

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();

    /**
     * Bssidを取得する
     *
     * @return Bssid
     */
    public abstract String getBssid();

    /**
     * 平均を取得する
     *
     * @return 平均
     */
    public abstract double getMean();

    /**
     * 標準偏差を取得する
     *
     * @return 標準偏差
     */
    public abstract double getStdDev();
}
