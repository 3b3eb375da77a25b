package com.dallato.miloc.core.dao;

/**
 * Exception for all data access operations.
 */
public class DaoException extends Exception {
    /**
     * This is a checked exception, so callers of the DAO interfaces must catch or declare it.
     */
    public DaoException(String message) {
        super(message);
    }
}
