package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * BLEデータインターフェース
 */
public interface IBleData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * BLEアドレスを取得する
     *
     * @return BLEアドレス
     */
    public abstract String getAddress();

    /**
     * RSSIを取得する
     *
     * @return RSSI
     */
    public abstract int getRssi();

    /**
     * デバイス名を取得する
     *
     * @return デバイス名
     */
    public abstract String getName();
}
