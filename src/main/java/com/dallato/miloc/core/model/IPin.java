package com.dallato.miloc.core.model;

/**
 * PINインターフェース
 */
public interface IPin {

    /**
     * PIN IDを取得する
     *
     * @return ID
     */
    public abstract String getId();

    /**
     * プロファイルIDを取得する
     *
     * @return プロファイルID
     */
    public abstract String getProfileId();

    /**
     * PIN名を取得する
     *
     * @return PIN名
     */
    public abstract String getName();

    /**
     * PIN名を設定する
     *
     * @param name プロファイルのPIN名
     */
    public abstract void setName(String name);

    /**
     * X座標を取得する
     *
     * @return X座標
     */
    public abstract float getX();

    /**
     * Y座標を取得する
     *
     * @return Y座標
     */
    public abstract float getY();

    /**
     * 座標を設定する
     *
     * @param x X座標
     * @param y Y座標
     */
    public abstract void setXY(float x, float y);

    /**
     * 検索対象フラグを取得する（検索対象はtrue、検索対象外はfalse）
     *
     * @return 検索対象フラグ
     */
    public abstract boolean isSearable();

    /**
     * 検索対象フラグを設定する（検索対象はtrue、検索対象外はfalse）
     *
     * @param searchable 検索対象フラグ
     */
    public abstract void setSearchable(boolean searchable);

    /**
     * 標高地点可能フラグを取得する（標高点PINとなる可能性のある場合はtrue、そうでない場合はfalse）
     *
     * @return 標高地点可能フラグ
     */
    public abstract boolean isElevated();

    /**
     * 標高地点可能フラグを設定する（標高点PINとなる可能性のある場合はtrue、そうでない場合はfalse）
     *
     * @param elevated 標高地点可能フラグ
     */
    public abstract void setElevated(boolean elevated);
}
