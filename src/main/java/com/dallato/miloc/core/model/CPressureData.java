package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 気圧データクラス
 */
public class CPressureData implements IPressureData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * 気圧
     */
    private float pressure = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param pressure 気圧
     */
    public CPressureData(Date timestamp, float pressure) {
        super();

        // The pressure is a float stored as given, with no unit conversion or range check. It
        // never changes after construction.
        this.timestamp = timestamp;
        this.pressure = pressure;
    }

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * 気圧を取得する
     *
     * @return 気圧
     */
    @Override
    public float getPressure() {
        return pressure;
    }
}
