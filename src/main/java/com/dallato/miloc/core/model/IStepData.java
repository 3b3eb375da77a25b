package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 歩数センサーデータインターフェース
 */
public interface IStepData {

    /**
     * タイムスタンプを取得する
     *
     * @return タイムスタンプ
     */
    public abstract Date getTimestamp();

    /**
     * 歩数を取得する
     *
     * @return 歩数
     */
    public abstract long getCount();
}
