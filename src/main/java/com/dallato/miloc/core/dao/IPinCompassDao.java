package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPinCompass;

import java.util.Date;

/**
 * PinCompass data access operations. A PinCompass represents compass data related to a pin.
 */
public interface IPinCompassDao {
    /**
     * @return All IPinCompass data
     */
    public Iterable<IPinCompass> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of IPinCompass data.
     * @param pinCompasses The compass and its related data to insert.
     * @throws DaoException
     */
    public void add(Iterable<IPinCompass> pinCompasses) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IPinCompass data.
     * @param pinCompasses The compass and its related data to remove.
     * @throws DaoException
     */
    public void remove(Iterable<IPinCompass> pinCompasses) 
            throws DaoException;

    /**
     * @param id The id of the pin.
     * @return The compass data related to the given pin id.
     * @throws DaoException
     */
    public Iterable<IPinCompass> getByPin(String id)
            throws DaoException;

    /**
     * @param id The id of the pin.
     * @param timestamp The time of the PinCompass object.
     * @return The compass data related to the given pin id and timestamp.
     * @throws DaoException
     */
    public IPinCompass getByTimestamp(String id,
            Date timestamp)
            throws DaoException;

    /**
     * Simple bulk delete of IPinCompass data that is not committed.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;

    /**
     * Simple bulk delete of IPinCompass data that is not committed.
     * @param id The id of the pin that should be dissociated.
     * @throws DaoException
     */
    public void removeByPin(String id)
            throws DaoException;

    /**
     * Simple bulk delete of IPinCompass data that is not committed
     * @param id The id of the pin that should be dissociated.
     * @param timestamp The time of the IPinCompass object.
     * @throws DaoException
     */
    public void removeByTimestamp(String id,
            Date timestamp)
            throws DaoException;
}
