package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPinWifiAgg;

/**
 * DAO（Data Access Object）インターフェース（PINのWiFi集計データ用）
 *
 */
public interface IPinWifiAggDao {

    /**
     * 全てのPINのWiFi集計データを取得する
     *
     * @return PINのWiFi集計データリスト
     * @exception DaoException
     */
    public abstract Iterable<IPinWifiAgg> getAll() throws DaoException;

    /**
     * 指定のPINのWiFi集計データを登録する
     * 既に存在する場合は無視する
     *
     * @param pins 登録するWiFi集計データのリスト
     * @throws DaoException
     */
    public abstract void add(Iterable<IPinWifiAgg> pins) throws DaoException;

    /**
     * 指定のPINのWiFi集計データを削除する
     *
     * @param pins 削除するWiFi集計データのリスト
     * @throws DaoException
     */
    public abstract void remove(Iterable<IPinWifiAgg> pins) throws DaoException;

    /**
     * 指定のPINのWiFi集計データを取得する
     *
     * @param pinid PIN ID
     * @return PINのWiFi集計データリスト（見つからない場合は0要素のリスト）
     * @throws DaoException
     */
    public abstract Iterable<IPinWifiAgg> getByPin(String pinid) throws DaoException;

    /**
     * PINのWiFi集計データを全て削除する
     *
     * @throws DaoException
     */
    public abstract void removeAll() throws DaoException;

    /**
     * 指定のPINのWiFi集計データを削除する（既に存在しない場合は無視する）
     *
     * @param pin PIN ID
     * @throws DaoException
     */
    public abstract void removeByPin(String pin) throws DaoException;
}
