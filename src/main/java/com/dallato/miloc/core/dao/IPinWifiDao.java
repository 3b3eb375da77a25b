package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPinWifi;

import java.util.Date;

/**
 * DAO（Data Access Object）インターフェース（PINのWiFiリンクデータ用）
 */
public interface IPinWifiDao {

    /**
     * 全てのPIN WiFiリンクを取得する
     *
     * @return PIN WiFiリンクのリスト
     * @exception DaoException
     */
    public abstract Iterable<IPinWifi> getAll() throws DaoException;

    /**
     * 指定のPINのWiFiをリンク登録する
     * 既に存在する場合は無視する
     *
     * @param pinWifis 登録するPIN WiFiリンクのリスト
     * @throws DaoException
     */
    public abstract void add(Iterable<IPinWifi> pinWifis) throws DaoException;

    /**
     * 指定のPINのWiFiリンクを削除する
     *
     * @param pinWifis 削除するPIN WiFiリンクのリスト
     * @throws DaoException
     */
    public abstract void remove(Iterable<IPinWifi> pinWifis) throws DaoException;

    /**
     * 指定のPINを持つWiFiリンクを取得する
     *
     * @param pinid PIN ID
     * @return PIN WiFiリンクのリスト（見つからない場合は0要素のリスト）
     * @throws DaoException
     */
    public abstract Iterable<IPinWifi> getByPin(String pinid) throws DaoException;

    /**
     * リンク元PINとしてのタイムスタンプを持つ指定のWiFiリンクを取得する
     *
     * @param pinid PIN ID
     * @param timestamp 取得するWiFiリンクのタイムスタンプ
     * @return PIN WiFiリンクのリスト
     * @throws DaoException
     */
    public abstract Iterable<IPinWifi> getByTimestamp(String pinid, Date timestamp) throws DaoException;

    /**
     * PIN WiFiリンクを全て削除する
     *
     * @throws DaoException
     */
    public abstract void removeAll() throws DaoException;

    /**
     * 指定のPINを持つPIN WiFiリンク情報を削除する（既に存在しない場合は無視する）
     *
     * @param pinid PIN ID
     * @throws DaoException
     */
    public abstract void removeByPin(String pinid) throws DaoException;

    /**
     * リンク元PINとしてのタイムスタンプを持つ指定のPIN WiFiリンク情報を削除する
     *
     * @param pinid PIN ID
     * @param timestamp 削除するWiFiリンクのタイムスタンプ
     */
    public abstract void removeByTimestamp(String pinid, Date timestamp) throws DaoException;
}
