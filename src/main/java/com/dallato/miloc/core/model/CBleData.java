package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * BLEデータクラス
 */
public class CBleData implements IBleData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * BLEアドレス
     */
    private String address = null;

    /**
     * RSSI
     */
    private int rssi = 0;

    /**
     * デバイス名
     */
    private String name = null;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param address 見つかったBLEデバイスのBLEアドレス
     * @param rssi 見つかったBLEデバイスのRSSI
     * @param name 見つかったBLEデバイスのデバイス名
     */
    public CBleData(Date timestamp, String address, int rssi, String name) {
        super();

        // Fields are fixed here, and address, name and timestamp are not checked for null. There
        // is no equals override, so two readings compare by object identity.
        this.timestamp = timestamp;
        this.address = address;
        this.rssi = rssi;
        this.name = name;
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
     * BLEアドレスを取得する
     *
     * @return BLEアドレス
     */
    @Override
    public String getAddress() {
        return address;
    }

    /**
     * RSSIを取得する
     *
     * @return RSSI
     */
    @Override
    public int getRssi() {
        // The RSSI is the raw int passed in, with no scaling or conversion.
        return rssi;
    }

    /**
     * デバイス名を取得する
     *
     * @return デバイス名
     */
    @Override
    public String getName() {
        return name;
    }
}
