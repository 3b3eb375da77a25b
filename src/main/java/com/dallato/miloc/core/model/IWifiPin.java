package com.dallato.miloc.core.model;

/**
 * WiFi PINリンクインターフェース
 */
public interface IWifiPin {

    /**
     * BSSID（AP MACアドレス）を取得する
     *
     * @return BSSID（AP MACアドレス）
     */
    public abstract String getBssid();

    /**
     * プロファイルIDを取得する
     *
     * @return プロファイルID
     */
    public abstract String getProfileId();

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();
}
