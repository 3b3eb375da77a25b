package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.ILink;

/**
 * Link data access operations. Links can be looked up by profile or by pin.
 */
public interface ILinkDao {
    /**
     * @return All ILink related data
     */
    public Iterable<ILink> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of ILink data.
     * @param links The links to insert.
     * @throws DaoException
     */
    public void add(Iterable<ILink> links) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of ILink data.
     * @param links The links to remove.
     * @throws DaoException
     */
    public void remove(Iterable<ILink> links) 
            throws DaoException;
    
    /**
     * @param profileId The id of the profile to search for.
     * @return All ILink related data to the profile.
     * @throws DaoException
     */
    public Iterable<ILink> getByProfile(String profileId)
            throws DaoException;
    
    /**
     * @param id The id of the pin to search for.
     * @param bleId The BLE Id. 
     * @return All ILink related data to the pin.
     * @throws DaoException
     */
    public Iterable<ILink> getByPin(String id, String bleId)
            throws DaoException;

    /**
     * Uncommitted batch delete of ILink related data.
     * @param profileId The id of the profile to delete.
     * @throws DaoException
     */
    public void removeByProfile(String profileId)
            throws DaoException;

    /**
     * Uncommitted batch delete of ILink related data.
     * @param pinId The id of the pin to delete.
     * @param bleId The BLE Id. 
     * @throws DaoException
     */
    public void removeByPin(String pinId, String bleId)
            throws DaoException;

    /**
     * Simple bulk delete of ILink related data.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;
}
