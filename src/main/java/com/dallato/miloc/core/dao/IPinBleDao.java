package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPinBle;

import java.util.Date;

/**
 * PinBle data access operations.
 */
public interface IPinBleDao {
    /**
     * @return All IPinBle data
     */
    public Iterable<IPinBle> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of IPinBle data.
     * @param pinBles The PinBles and their related data to insert.
     * @throws DaoException
     */
    public void add(Iterable<IPinBle> pinBles) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IPinBle data.
     * @param pinBles The PinBles and their related data to remove.
     * @throws DaoException
     */
    public void remove(Iterable<IPinBle> pinBles) 
            throws DaoException;

    /**
     * @param id The id of the pin.
     * @return The IPinBle data related to the given pin id.
     * @throws DaoException
     */
    public Iterable<IPinBle> getByPin(String id)
            throws DaoException;

    /**
     * @param id The id of the pin.
     * @param timestamp The timestamp of the data.
     * @return The IPinBle data for the given pin id at the given timestamp.
     * @throws DaoException
     */
    public Iterable<IPinBle> getByTimestamp(String id,
            Date timestamp)
            throws DaoException;
    
    /**
     * Simple bulk delete of IPinBle data that is not committed.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;

    /**
     * Simple bulk delete of IPinBle data that is not committed for the given pin id.
     * @param id The id of the pin.
     * @throws DaoException
     */
    public void removeByPin(String id)
            throws DaoException;

    /**
     * Simple bulk delete of IPinBle data that is not committed for the given pin 
     * id and timestamp.
     * @param id The id of the pin.
     * @param timestamp The timestamp of the data.
     * @throws DaoException
     */
    public void removeByTimestamp(String id,
            Date timestamp)
            throws DaoException;
}
