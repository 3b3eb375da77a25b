package com.dallato.miloc.core.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * プロファイルクラス
 */
public class CProfile implements IProfile {

    /**
     * プロファイルID
     */
    private String id = null;

    /**
     * プロファイル名
     */
    private String name = null;

    /**
     * フロア番号
     */
    private int floorNumber = 0;

    /**
     * 地図の幅方向のピクセル数
     */
    private float mapScale = 0;

    /**
     * 地図ディレクトリのパス名
     */
    private String mapDir = null;

    /**
     * 地図ファイルのパス名
     */
    private String mapPath = null;

    /**
     * 読み込み地図のサンプル数
     */
    private int sampleSize = 1;

    /**
     * 地図イメージ
     */
    private Bitmap map = null;

    /**
     * コンストラクタ
     *
     * @param id プロファイルID
     * @param name プロファイル名
     * @param floorNumber フロア番号
     * @param mapScale 地図の幅方向のピクセル数
     * @param mapDir 地図ディレクトリのパス名
     * @param mapPath 地図ファイルのパス名
     */
    public CProfile(String id, String name, int floorNumber, float mapScale, String mapDir, String mapPath) {
        super();

        this.id = id;
        this.name = name;
        this.floorNumber = floorNumber;
        this.mapScale = mapScale;
        this.mapDir = mapDir;
        this.mapPath = mapPath;
    }

    /**
     * プロファイルIDを取得する
     *
     * @return プロファイルID
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * プロファイル名を取得する
     *
     * @return プロファイル名
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * プロファイル名を設定する
     *
     * @param name プロファイル名
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * フロア番号を取得する
     *
     * @return フロア番号
     */
    @Override
    public int getFloorNumber() { return floorNumber; }

    /**
     * フロア番号を設定する
     *
     * @param floorNumber フロア番号
     */
    @Override
    public void setFloorNumber(int floorNumber) { this.floorNumber = floorNumber; }

    /**
     * 地図の傾きを取得する
     *
     * @return 地図の傾き
     */
    @Override
    public float getMapScale() {
        return mapScale;
    }

    /**
     * 地図の傾きを設定する
     *
     * @param mapScale 地図の幅方向のピクセル数
     */
    @Override
    public void setMapScale(float mapScale) {
        this.mapScale = mapScale;
    }

    /**
     * 地図ファイルのパス名を取得する
     *
     * @return 地図ファイルのパス名
     */
    @Override
    public String getMapPath() {
        return mapPath;
    }

    /**
     * 地図ファイルのパス名を設定する
     *
     * @param mapPath 地図ファイルのパス名
     */
    @Override
    public void setMapPath(String mapPath) {
        this.mapPath = mapPath;
    }

    /**
     * 地図イメージを取得する
     *
     * @return 地図イメージ
     */
    @Override
    public Bitmap getMap() {
        return map;
    }

    /**
     * 地図ファイルを読み込む
     *
     * @param reqWidth 読み込みが必要な幅
     * @param reqHeight 読み込みが必要な高さ
     */
    @Override
    public void loadMap(int reqWidth, int reqHeight) {
        // Releases the previous bitmap before decoding, so this object never holds the old and new
        // images at once.
        map = null;
        // mapDir has no setter, so only mapPath can change which file inside that directory is
        // loaded.
        String path = mapDir + File.separator + mapPath;
        // 幅と高さのサイズを取得する
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 幅と高さから読み込むサンプルサイズを計算する
        sampleSize = 1;
        // Doubling the request instead of dividing the image keeps the math in integers. Example:
        // a 4000x3000 image with a 1000x1000 request gives sampleSize 4, which decodes to about
        // 1000x750. Both requests must be positive, since doubling zero never grows.
        while(options.outWidth > reqWidth || options.outHeight > reqHeight) {
            sampleSize *= 2;
            reqWidth *= 2;
            reqHeight *= 2;
        }
        // サイズを変えて地図ファイルを読み込む
        options.inJustDecodeBounds = false;
        // The loop always leaves a power of two here.
        options.inSampleSize = sampleSize;
        map = BitmapFactory.decodeFile(path, options);
    }

    /**
     * サンプルサイズを含めた地図の傾きを取得する
     *
     * @return サンプルサイズを含めた地図の傾き
     */
    @Override
    public float getAfterMapScale() {
        // Converts the scale to decoded pixels: mapScale 2000 with sampleSize 4 gives 500. Before
        // any loadMap call, sampleSize is 1.
        return mapScale / sampleSize;
    }

    /**
     * プロファイルの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す。）
     */
    @Override
    public boolean equals(Object o) {
        IProfile profile = (IProfile) o;
        if (profile == null) {
            return false;
        }
        // Only id is compared. Name, floor, scale and the loaded bitmap do not affect identity.
        return profile.getId().equals(this.id);
    }

    /**
     * プロファイルのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
