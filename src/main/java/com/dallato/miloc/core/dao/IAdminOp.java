package com.dallato.miloc.core.dao;

/**
 * Admin operations.
 */
public interface IAdminOp {
    /**
     * Removes all orphaned data.
     * @return The number of orphaned entries removed
     * @throws DaoException
     */
    public int removeOrphan()
            throws DaoException;
}
