package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * PIN方位データクラス
 */
public class CPinCompass extends CCompassData implements IPinCompass {

    /**
     * PIN ID
     */
    private String pinId = null;

    /**
     * コンストラクタ
     *
     * @param pinId PIN ID
     * @param timestamp タイムスタンプ
     * @param degree 方向
     */
    public CPinCompass(String pinId, Date timestamp, double degree) {
        super(timestamp, degree);

        this.pinId = pinId;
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
     * PIN 方位データの等価性を判定する
     *
     * @param o 比較元のオブジェクト
     * @return 比較結果（nullの場合はfalseを返す）
     */
    @Override
    public boolean equals(Object o) {
        IPinCompass compass = (o instanceof IPinCompass) ? (IPinCompass) o : null;
        if (compass == null) {
            return false;
        }
        // The key is PIN and timestamp, and the degree is ignored. Two headings at the same pin
        // and instant are duplicates.
        return (compass.getPinId().equals(this.pinId)
                && compass.getTimestamp().equals(this.getTimestamp()));
    }

    /**
     * PIN 方位データのハッシュコードを取得する
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Hashing uses the string form of Date, which has second resolution, while equals compares
        // to the millisecond.
        return (this.pinId + this.getTimestamp()).hashCode();
    }
}
