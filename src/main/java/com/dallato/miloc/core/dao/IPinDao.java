package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPin;

/**
 * Pin data access operations. A pin represents a user action tied to a specific location.
 */
public interface IPinDao {
    /**
     * @return All IPin data
     */
    public Iterable<IPin> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of IPin data.
     * @param pins The pins and their related data to insert.
     * @throws DaoException
     */
    public void add(Iterable<IPin> pins) 
            throws DaoException;
    
    /**
     * Uncommitted batch edit of IPin data.
     * @param pins The pins and their related data to edit. The id is taken from each pin.
     * @throws DaoException
     */
    public void edit(Iterable<IPin> pins) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IPin data.
     * @param pins The pins and their related data to remove.
     * @throws DaoException
     */
    public void remove(Iterable<IPin> pins) 
            throws DaoException;

    /**
     * @param id The id of the pin to be retrieved.
     * @return The IPin object with the given id.
     * @throws DaoException
     */
    public IPin get(String id) 
            throws DaoException;
    
    /**
     * @param minLat The minimum latitude value in degrees.
     * @param maxLat The maximum latitude value in degrees.
     * @param minLng The minimum longitude value in degrees.
     * @param maxLng The maximum longitude value in degrees.
     * @return All IPin data that is within the given geographic bounding box
     * @throws DaoException
     */
    public Iterable<IPin> getByLocation(float minLat,
            float maxLat,
            float minLng,
            float maxLng)
            throws DaoException;

    /**
     * Simple bulk delete of IPin data that is not committed.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;
}
