package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IProfile;

/**
 * DAO（Data Access Object）インターフェース（プロファイル用）
 */
public interface IProfileDao {

    /**
     * 全てのプロファイルを取得する
     *
     * @return プロファイルリスト
     * @exception DaoException
     */
    public abstract Iterable<IProfile> getAll() throws DaoException;

    /**
     * 指定のプロファイルを登録する
     *
     * @param profiles 登録するプロファイルのリスト
     * @exception DaoException
     */
    public abstract void add(Iterable<IProfile> profiles) throws DaoException;

    /**
     * 指定のプロファイルを変更する
     *
     * @param profiles 変更するプロファイルのリスト
     * @exception DaoException
     */
    public abstract void edit(Iterable<IProfile> profiles) throws DaoException;

    /**
     * 指定のプロファイルを削除する
     *
     * @param profiles 削除するプロファイルのリスト
     * @exception DaoException
     */
    public abstract void remove(Iterable<IProfile> profiles) throws DaoException;

    /**
     * 指定のプロファイルを取得する
     *
     * @param id プロファイルのID
     * @return プロファイル（見つからない場合はnull）
     * @exception DaoException
     */
    public abstract IProfile get(String id) throws DaoException;

    /**
     * 全てのプロファイルを削除する
     *
     * @exception DaoException
     */
    public abstract void removeAll() throws DaoException;
}
