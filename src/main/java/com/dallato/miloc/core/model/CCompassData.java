package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 方位センサーデータクラス
 */
public class CCompassData implements ICompassData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * 方角
     */
    private double degree = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param degree 方向
     */
    public CCompassData(Date timestamp, double degree) {
        super();

        // The degree is stored as given, not wrapped into a fixed range, and it never changes
        // after construction.
        this.timestamp = timestamp;
        this.degree = degree;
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
     * 方角を取得する
     *
     * @return 方角
     */
    @Override
    public double getDegree() {
        return degree;
    }
}
