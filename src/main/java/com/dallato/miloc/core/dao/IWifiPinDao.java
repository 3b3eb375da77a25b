package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IWifiPin;

/**
 * DAO（Data Access Object）インターフェース（WiFi PINリンクデータ用）
 */
public interface IWifiPinDao {

    /**
     * 全てのWiFi PINリンクを取得する
     *
     * @return WiFi PINリンクのリスト
     * @exception DaoException
     */
    public abstract Iterable<IWifiPin> getAll() throws DaoException;

    /**
     * 指定のWiFi PINリンクを登録する
     * AP MACアドレスが一致するリンクが既に存在する場合は無視する
     *
     * @param wifiPins 登録するWiFi PINリンクのリスト
     * @throws DaoException
     */
    public abstract void add(Iterable<IWifiPin> wifiPins) throws DaoException;

    /**
     * 指定のWiFi PINリンクを削除する
     *
     * @param wifiPins 削除するWiFi PINリンクのリスト
     * @throws DaoException
     */
    public abstract void remove(Iterable<IWifiPin> wifiPins) throws DaoException;

    /**
     * 指定のAP MACアドレスのWiFi PINリンクを取得する
     *
     * @param bssid BSSID（AP MACアドレス）
     * @return WiFi PINリンク（見つからない場合はnull）
     * @throws DaoException
     */
    public abstract IWifiPin get(String bssid) throws DaoException;

    /**
     * 指定のプロファイルIDを持つWiFi PINリンクを取得する
     *
     * @param profileid プロファイルID
     * @return WiFi PINリンクのリスト（見つからない場合は0要素のリスト）
     * @throws DaoException
     */
    public abstract Iterable<IWifiPin> getByProfile(String profileid) throws DaoException;

    /**
     * 指定のプロファイルIDを持つWiFi PINリンク情報を削除する（既に存在しない場合は無視する）
     *
     * @param profileid プロファイルID
     * @throws DaoException
     */
    public abstract void removeByProfile(String profileid) throws DaoException;

    /**
     * WiFi PINリンクを全て削除する
     *
     * @throws DaoException
     */
    public abstract void removeAll() throws DaoException;
}
