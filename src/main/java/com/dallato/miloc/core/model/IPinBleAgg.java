package com.dallato.miloc.core.model;

/**
 * PIN BLE集計データインターフェース
 */
public interface IPinBleAgg {

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();

    /**
     * BLEアドレスを取得する
     *
     * @return BLEアドレス
     */
    public abstract String getAddress();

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
