package com.dallato.miloc.core.dao;

/**
 * DAO（Data Access Object）インターフェース（サービス用）
 */
public interface IServiceDao<T> {

    /**
     * データを取得する
     *
     * @return データ
     */
    public abstract T get();

    /**
     * 更新を開始する
     */
    public abstract void startRefresh();

    /**
     * 更新を停止する
     */
    public abstract void stopRefresh();
}
