package com.dallato.miloc.core.model;

/**
 * リンクインターフェース
 */
public interface ILink {

    /**
     * リンクの開始点PINが存在するプロファイルIDを取得する
     *
     * @return profileId1
     */
    public abstract String getProfileId1();

    /**
     * リンクの開始点PINのIDを取得する
     *
     * @return pinId1
     */
    public abstract String getPinId1();

    /**
     * リンクの終了点PINが存在するプロファイルIDを取得する
     *
     * @return profileId2
     */
    public abstract String getProfileId2();

    /**
     * リンクの終了点PINのIDを取得する
     *
     * @return pinId2
     */
    public abstract String getPinId2();

    /**
     * 重みを取得する
     *
     * @return weight
     */
    public abstract float getWeight();

    /**
     * 重みを設定する
     *
     * @param weight 重み
     */
    public abstract void setWeight(float weight);

    /**
     * 双方向チェックフラグを取得する（双方向リンクの場合はtrue、そうでない場合はfalse）
     *
     * @return bidirect
     */
    public abstract boolean isBidirect();

    /**
     * 双方向チェックフラグを設定する
     *
     * @param bidirect 双方向チェックフラグ
     */
    public abstract void setBidirect (boolean bidirect);
}
