/*
 * Contract for batch jobs that read stored survey data through an IDao, derive results, write them
 * back through the same DAOs, and report progress as text to observers.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.DaoException;
import com.dallato.miloc.core.dao.IBlePinDao;
import com.dallato.miloc.core.dao.IPinBleAggDao;
import com.dallato.miloc.core.dao.IPinBleDao;
import com.dallato.miloc.core.dao.IPinCompassDao;
import com.dallato.miloc.core.dao.IPinDao;
import com.dallato.miloc.core.dao.IPinWifiAggDao;
import com.dallato.miloc.core.dao.IPinWifiDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.dao.IWifiPinDao;

/**
 * This is the general interface for data processing algorithms.
 * The results are stored in DAO for use.
 */
public interface IDataProc {

    interface IDataObserver {
        void newMessage(String message);
    }

    /**
     * Per-profile DAOs take the profile id; the WiFi and BLE pin DAOs take none and hold results
     * for all profiles together.
     */
    interface IDao {
        IProfileDao getProfileDao();
        IPinDao getPinDao(String profileId);
        IPinWifiDao getPinWifiDao(String profileId);
        IPinBleDao getPinBleDao(String profileId);
        IPinCompassDao getPinCompassDao(String profileId);
        IPinWifiAggDao getPinWifiAggDao(String profileId);
        IPinBleAggDao getPinBleAggDao(String profileId);
        IWifiPinDao getWifiPinDao();
        IBlePinDao getBlePinDao();
    }

    String getName();
    String getDescription();
    void setDao(IDao dao);
    /**
     * The implementations shown use the DAO given to setDao, so that call must come first.
     */
    void execute() throws DaoException;
    void addObserver(IDataObserver observer);
    void removeObserver(IDataObserver observer);

}
