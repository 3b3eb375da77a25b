package com.dallato.miloc.core.model;

/**
 * WiFi PINクラス
 */
public class CWifiPin implements IWifiPin {

    /**
     * BSSID（AP MACアドレス）
     */
    private String bssid = null;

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
     * @param bssid 見つかったWiFiデバイスのBSSID（AP MACアドレス）
     * @param profileId プロファイルID
     * @param pinId PIN ID
     */
    public CWifiPin(String bssid, String profileId, String pinId) {
        super();

        this.bssid = bssid;
        this.profileId = profileId;
        this.pinId = pinId;
    }

    /**
     * BSSID（AP MACアドレス）を取得する
     *
     * @return BSSID（AP MACアドレス）
     */
    @Override
    public String getBssid() {
        return bssid;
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
     * WiFi PINリンクの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IWifiPin pin = (IWifiPin) o;
        if (pin == null) {
            return false;
        }
        // Identity is the BSSID alone, so a set holds at most one link per access point. A second
        // link for the same BSSID but another profile or PIN counts as a duplicate.
        return pin.getBssid().equals(this.bssid);
    }

    /**
     * WiFi PINリンクのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Hashes only the BSSID, to match equals. The bssid must be non-null.
        return this.bssid.hashCode();
    }
}
