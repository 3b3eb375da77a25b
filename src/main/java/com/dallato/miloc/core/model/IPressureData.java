package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 気圧データインターフェース
 */
public interface IPressureData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * 気圧を取得する
     *
     * @return 気圧
     */
    public abstract float getPressure();
}
