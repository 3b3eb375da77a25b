package com.dallato.miloc.core.model;

import java.util.Date;

/**
 * 歩数センサーデータクラス
 */
public class CStepData implements IStepData {

    /**
     * タイムスタンプ
     */
    private Date timestamp = null;

    /**
     * 歩数
     */
    private long count = 0;

    /**
     * コンストラクタ
     *
     * @param timestamp タイムスタンプ
     * @param count 歩数
     */
    public CStepData(Date timestamp, long count) {
        super();

        // The count is stored as the long that was passed in. This class neither accumulates nor
        // resets it, and it has no setters.
        this.timestamp = timestamp;
        this.count = count;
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
     * 歩数を取得する
     *
     * @return 歩数
     */
    @Override
    public long getCount() {
        return count;
    }
}
