package com.dallato.miloc.core.model;

/**
 * PIN BLE集計データクラス
 */
public class CPinBleAgg implements IPinBleAgg {

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * BLEアドレス
     */
    private String address = null;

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
     * @param address 見つかったBLEデバイスのBLEアドレス
     * @param mean 平均RSSI
     * @param stdDev RSSIの標準偏差
     */
    public CPinBleAgg(String pinId, String address, double mean, double stdDev) {
        super();

        // There is one aggregate per PIN and BLE address. Mean and stdDev hold the RSSI statistics
        // and are not part of identity.
        this.pinId = pinId;
        this.address = address;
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
     * BLEアドレスを取得する
     *
     * @return BLEアドレス
     */
    @Override
    public String getAddress() {
        return address;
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
     * PIN BLE集計データの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IPinBleAgg agg = (IPinBleAgg) o;
        if (agg == null) {
            return false;
        }
        // Mean and stdDev are not compared, so a recomputed aggregate equals the stored one for
        // the same PIN and address.
        return (agg.getPinId().equals(this.pinId)
                && agg.getAddress().equals(this.address));
    }

    /**
     * PIN BLE集計データのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // The hash is taken over the concatenated key: PIN "p1" with address "AA" hashes as
        // "p1AA".
        return (this.pinId + this.address).hashCode();
    }
}
