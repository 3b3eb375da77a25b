package com.dallato.miloc.core.model;

import android.graphics.Bitmap;

/**
 * プロファイルインターフェース
 */
public interface IProfile {

    /**
     * プロファイルIDを取得する
     *
     * @return プロファイルID
     */
    public abstract String getId();

    /**
     * プロファイル名を取得する
     *
     * @return プロファイル名
     */
    public abstract String getName();

    /**
     * プロファイル名を設定する
     *
     * @param name プロファイル名
     */
    public abstract void setName(String name);

    /**
     * フロア番号を取得する
     *
     * @return フロア番号
     */
    public abstract int getFloorNumber();

    /**
     * フロア番号を設定する
     *
     * @param floorNumber フロア番号
     */
    public abstract void setFloorNumber(int floorNumber);

    /**
     * 地図の傾きを取得する
     *
     * @return 地図の傾き
     */
    public abstract float getMapScale();

    /**
     * 地図の傾きを設定する
     *
     * @param mapScale 地図の幅方向のピクセル数
     */
    public abstract void  setMapScale(float mapScale);

    /**
     * 地図ファイルのパス名を取得する
     *
     * @return 地図ファイルのパス名
     */
    public abstract String getMapPath();

    /**
     * 地図ファイルのパス名を設定する
     *
     * @param mapPath 地図ファイルのパス名
     */
    public abstract void  setMapPath(String mapPath);

    /**
     * 地図のイメージを取得する
     *
     * @return 地図イメージ
     */
    public abstract Bitmap getMap();

    /**
     * 地図ファイルを読み込む
     *
     * @param reqWidth 読み込み先の地図イメージの幅
     * @param reqHeight 読み込み先の地図イメージの高さ
     */
    public abstract void  loadMap(int reqWidth, int reqHeight);

    /**
     * サンプルサイズを含めた地図の傾きを取得する
     *
     * @return サンプルサイズを含めた地図の傾き
     */
    public abstract float getAfterMapScale();
}
