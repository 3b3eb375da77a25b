package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * PIN BLEデータクラス
 */
public class CPinBle extends CBleData implements IPinBle {

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * コンストラクタ
     *
     * @param pinId PIN ID
     * @param timestamp タイムスタンプ
     * @param address 見つかったBLEデバイスのBLEアドレス
     * @param rssi 見つかったBLEデバイスのRSSI
     * @param name 見つかったBLEデバイスのデバイス名
     */
    public CPinBle(String pinId, Date timestamp, String address, int rssi, String name) {
        super(timestamp, address, rssi, name);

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
     * PIN BLEデータの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IPinBle ble = (o instanceof IPinBle) ? (IPinBle) o : null;
        if (ble == null) {
            return false;
        }
        // The key is PIN, timestamp and address. RSSI and name are ignored, so two scans of one
        // device at the same instant count as one entry.
        return (ble.getPinId().equals(this.pinId)
                && ble.getTimestamp().equals(this.getTimestamp())
                && ble.getAddress().equals(this.getAddress()));
    }

    /**
     * PIN BLEデータのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // The string form of Date drops milliseconds, so readings a few milliseconds apart share a
        // hash but stay unequal.
        return (this.pinId + this.getTimestamp() + this.getAddress()).hashCode();
    }
}
