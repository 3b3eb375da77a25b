package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IPinBleAgg;

/**
 * PinBleAgg data access operations.
 */
public interface IPinBleAggDao {
    /**
     * @return All IPinBleAgg data
     */
    public Iterable<IPinBleAgg> getAll()
            throws DaoException;
    
    /**
     * Uncommitted batch insert of IPinBleAgg data.
     * @param pinBleAggs The IPinBleAgg objects to insert.
     * @throws DaoException
     */
    public void add(Iterable<IPinBleAgg> pinBleAggs) 
            throws DaoException;
    
    /**
     * Uncommitted batch delete of IPinBleAgg data.
     * @param pinBleAggs The IPinBleAgg objects to remove.
     * @throws DaoException
     */
    public void remove(Iterable<IPinBleAgg> pinBleAggs) 
            throws DaoException;

    /**
     * @param id The id of the pin.
     * @return The IPinBleAgg data for the given pin id.
     * @throws DaoException
     */
    public Iterable<IPinBleAgg> getByPin(String id)
            throws DaoException;

    /**
     * Simple bulk delete of IPinBleAgg data that is not committed.
     * @throws DaoException
     */
    public void removeAll()
            throws DaoException;

    /**
     * Simple bulk delete of IPinBleAgg data for the specific pin that is not committed.
     * @param id The id of the pin.
     * @throws DaoException
     */
    public void removeByPin(String id)
            throws DaoException;
}
