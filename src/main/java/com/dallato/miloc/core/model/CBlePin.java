package com.dallato.miloc.core.model;

/**
 * BLE PINデータクラス
 */
public class CBlePin implements IBlePin {

    /**
     * BLEアドレス
     */
    private String address = null;

    /**
     * プロファイルID
     */
    private String profileId = null;

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * コンストラクタ
     *
     * @param address 見つかったBLEデバイスのBLEアドレス
     * @param profileId プロファイルID
     * @param pinId PIN ID
     */
    public CBlePin(String address, String profileId, String pinId) {
        super();

        this.address = address;
        this.profileId = profileId;
        this.pinId = pinId;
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
     * プロファイルIDを取得する
     *
     * @return プロファイルID
     */
    @Override
    public String getProfileId() {
        return profileId;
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
     * BLE PINデータの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IBlePin pin = (IBlePin) o;
        if (pin == null) {
            return false;
        }
        // Identity is the BLE address alone. Profile and PIN IDs are ignored, so two pins that
        // share an address are equal even when they point at different PINs.
        return pin.getAddress().equals(this.address);
    }

    /**
     * BLE PINデータのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Hashes only the address, which keeps it consistent with equals. The address must be
        // non-null.
        return this.address.hashCode();
    }
}
