package com.dallato.miloc.core.model;

/**
 * PIN WiFiデータインターフェース
 */
public interface IPinWifi extends IWifiData {

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();
}
