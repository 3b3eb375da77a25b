package com.dallato.miloc.core.model;

/**
 * PIN BLEデータインターフェース
 */
public interface IPinBle extends IBleData {

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();
}
