package com.dallato.miloc.core.model;

/**
 * BLE PINデータインターフェース
 */
public interface IBlePin {

    /**
     * BLEアドレスを取得する
     *
     * @return BLEアドレス
     */
    public abstract String getAddress();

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
