package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IBlePin;

/**
 * BlePin data access operations.
 */
public interface IBlePinDao {
    /**
     * @return All IBlePin data
     */
    public Iterable<IBlePin> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of IBlePin data.
     * @param blePins The pins and their related data to insert.
     * @throws DaoException
     */
    public void add(Iterable<IBlePin> blePins) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IBlePin data.
     * @param blePins The pins and their related data to remove.
     * @throws DaoException
     */
    public void remove(Iterable<IBlePin> blePins) 
            throws DaoException;
    
    /**
     * @param id The id of the IBlePin object to be retrieved.
     * @return The IBlePin object with the given id.
     * @throws DaoException
     */
    public IBlePin get(String id)
            throws DaoException;
    
    /**
     * @param profileId The id of the profile to search for.
     * @return All IBlePin objects related to the given profile id.
     * @throws DaoException
     */
    public Iterable<IBlePin> getByProfile(String profileId)
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IBlePin data for the specific profile.
     * @param profileId The id of the profile.
     * @throws DaoException
     */
    public void removeByProfile(String profileId)
            throws DaoException;

    /**
     * Simple bulk delete of IBlePin data that is not committed.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;
}
