package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 方位センサーデータインターフェース
 */
public interface ICompassData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * 方角を取得する
     *
     * @return 方角
     */
    public abstract double getDegree();
}
