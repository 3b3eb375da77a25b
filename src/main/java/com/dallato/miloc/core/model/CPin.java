package com.dallato.miloc.core.model;

/**
 * PINデータクラス
 */
public class CPin implements IPin {

    /**
     * Only id defines identity. Name, coordinates and both flags can change through setters
     * without affecting equals or hashCode.
     */
    private String id = null;
    private String name = null;
    private String profileId = null;
    private float x = 0;
    private float y = 0;
    private boolean searchable = false;
    private boolean elevated = false;

    /**
     * コンストラクタ
     *
     * @param id PIN ID
     * @param profileId プロファイルID
     * @param name PIN名
     * @param x PINのX座標
     * @param y PINのY座標
     * @param searchable 検索対象フラグ
     * @param elevated 標高地点可能フラグ（標高点PINとなる可能性のある場合はtrue、そうでない場合はfalse）
     */
    public CPin(String id, String profileId, String name, float x, float y, boolean searchable, boolean elevated) {
        super();

        this.id = id;
        this.profileId = profileId;
        this.name = name;
        this.x = x;
        this.y = y;
        this.searchable = searchable;
        this.elevated = elevated;
    }

    /**
     * PIN IDを取得する
     *
     * @return ID
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * PIN名を取得する
     *
     * @return PIN名
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * PIN名を設定する
     *
     * @param name プロファイルのPIN名
     */
    @Override
    public void setName(String name) {
        this.name = name;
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
     * X座標を取得する
     *
     * @return X座標
     */
    @Override
    public float getX() {
        return x;
    }

    /**
     * Y座標を取得する
     *
     * @return Y座標
     */
    @Override
    public float getY() {
        return y;
    }

    /**
     * 座標を設定する
     *
     * @param x X座標
     * @param y Y座標
     */
    @Override
    public void setXY(float x, float y) {
        // Both coordinates are set together, with no bounds check against the map size.
        this.x = x;
        this.y = y;
    }

    /**
     * 検索対象フラグを取得する（検索対象はtrue、検索対象外はfalse）
     *
     * @return 検索対象フラグ
     */
    @Override
    public boolean isSearable() {
        return searchable;
    }

    /**
     * 検索対象フラグを設定する（検索対象はtrue、検索対象外はfalse）
     *
     * @param searchable 検索対象フラグ
     */
    @Override
    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    /**
     * 標高地点可能フラグを取得する（標高点PINとなる可能性のある場合はtrue、そうでない場合はfalse）
     *
     * @return 標高地点可能フラグ
     */
    @Override
    public boolean isElevated() {
        return elevated;
    }

    /**
     * 標高地点可能フラグを設定する（標高点PINとなる可能性のある場合はtrue、そうでない場合はfalse）
     *
     * @param elevated 標高地点可能フラグ
     */
    @Override
    public void setElevated(boolean elevated) {
        this.elevated = elevated;
    }

    /**
     * PINの等価性判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す。）
     */
    @Override
    public boolean equals(Object o) {
        IPin pin = (IPin) o;
        if (pin == null) {
            return false;
        }
        // The profile ID is not compared, so pins with the same ID in different profiles are
        // equal. IDs must be unique across profiles for sets and maps to keep such pins apart.
        return pin.getId().equals(this.id);
    }

    /**
     * PINのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Hashes the id only, to match equals. The id must be non-null.
        return this.id.hashCode();
    }
}
