package com.dallato.miloc.core.model;

/**
 * リンクデータクラス
 */
public class CLink implements ILink {

    /**
     * The two profile and PIN ID pairs fix the link's identity. Weight and bidirect are mutable
     * attributes outside it.
     */
    private String profileId1 = null;
    private String pinId1 = null;
    private String profileId2 = null;
    private String pinId2 = null;
    private float weight = 0;
    private boolean bidirect = false;

    /**
     * コンストラクタ
     *
     * @param profileId1 開始点PINが存在するプロファイルID
     * @param pinId1 開始点PINのID
     * @param profileId2 終了点PINが存在するプロファイルID
     * @param pinId2 終了点PINのID
     * @param weight 重み
     * @param bidirect 双方向リンクフラグ
     */
    public CLink(String profileId1, String pinId1, String profileId2, String pinId2, float weight, boolean bidirect) {
        super();

        this.profileId1 = profileId1;
        this.pinId1 = pinId1;
        this.profileId2 = profileId2;
        this.pinId2 = pinId2;
        this.weight = weight;
        this.bidirect = bidirect;
    }

    /**
     * リンクの開始点PINが存在するプロファイルIDを取得する
     *
     * @return profileId1
     */
    @Override
    public String getProfileId1() {
        return profileId1;
    }

    /**
     * リンクの開始点PINのIDを取得する
     *
     * @return pinId1
     */
    @Override
    public String getPinId1() {
        return pinId1;
    }

    /**
     * リンクの終了点PINが存在するプロファイルIDを取得する
     *
     * @return profileId2
     */
    @Override
    public String getProfileId2() {
        return profileId2;
    }

    /**
     * リンクの終了点PINのIDを取得する
     *
     * @return pinId2
     */
    @Override
    public String getPinId2() {
        return pinId2;
    }

    /**
     * 重みを取得する
     *
     * @return weight
     */
    @Override
    public float getWeight() {
        return weight;
    }

    /**
     * 重みを設定する
     *
     * @param weight 重み
     */
    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * 双方向チェックフラグを取得する（双方向リンクの場合はtrue、そうでない場合はfalse）
     *
     * @return bidirect
     */
    @Override
    public boolean isBidirect() {
        return bidirect;
    }

    /**
     * 双方向チェックフラグを設定する
     *
     * @param bidirect 双方向チェックフラグ
     */
    @Override
    public void setBidirect(boolean bidirect) {
        this.bidirect = bidirect;
    }

    /**
     * リンクの等価性判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す。）
     */
    @Override
    public boolean equals(Object o) {
        ILink link = (ILink) o;
        if (link == null) {
            return false;
        }
        // Direction matters: a link from A to B does not equal one from B to A, even when bidirect
        // is true. Weight and bidirect are not compared, so changing them keeps a link's place in
        // a hash set.
        return (link.getProfileId1().equals(this.profileId1) && link.getPinId1().equals(this.pinId1)
                && link.getProfileId2().equals(this.profileId2) && link.getPinId2().equals(this.pinId2));
    }

    /**
     * リンクのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Concatenation can collide: profile "a" with pin "bc" hashes like profile "ab" with pin
        // "c". Equals still tells such links apart.
        return (this.profileId1 + this.pinId1 + this.profileId2 + this.pinId2).hashCode();
    }

}
