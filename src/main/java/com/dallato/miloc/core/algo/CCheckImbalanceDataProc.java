/*
 * Reports pins whose number of distinct sample timestamps differs from that of the first non-empty
 * pin found. For each pin, the timestamps of its WiFi, BLE and compass samples are merged into one
 * set, so readings sharing a timestamp count once. The reference count is taken once for the whole
 * run and is not reset per profile. Mismatches only produce observer messages, and nothing is
 * written.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.DaoException;
import com.dallato.miloc.core.dao.IPinBleDao;
import com.dallato.miloc.core.dao.IPinCompassDao;
import com.dallato.miloc.core.dao.IPinDao;
import com.dallato.miloc.core.dao.IPinWifiDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IPinBle;
import com.dallato.miloc.core.model.IPinCompass;
import com.dallato.miloc.core.model.IPinWifi;
import com.dallato.miloc.core.model.IProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Check the sample imbalance in WIFI, BLE and compass
 * Supposed all of them should have same number of sample in every pins.
 */
public class CCheckImbalanceDataProc implements IDataProc {

    private IDao dao = null;
    private List<IDataObserver> observers = new ArrayList<>();

    @Override
    public String getName() {
        return "Sample Imbalance check";
    }

    @Override
    public String getDescription() {
        return "Check the sample count of all pin is either zero or of the same value";
    }

    @Override
    public void setDao(IDao dao) {
        this.dao = dao;
    }

    @Override
    public void execute() throws DaoException {
        IProfileDao profileDao = dao.getProfileDao();
        // Reused for every pin and cleared first, so its size is that pin's distinct timestamp
        // count.
        Set<Date> timestamps = new HashSet<>();
        // Zero means there is no reference yet; it is set by the first pin with any samples, in
        // profile then pin order.
        int sampleCount = 0;
        for (IProfile profile : profileDao.getAll()) {
            notifyMessage("Working on " + profile.getName());
            IPinDao pinDao = dao.getPinDao(profile.getId());
            IPinWifiDao pinWifiDao = dao.getPinWifiDao(profile.getId());
            IPinBleDao pinBleDao = dao.getPinBleDao(profile.getId());
            IPinCompassDao pinCompassDao = dao.getPinCompassDao(profile.getId());
            for (IPin pin : pinDao.getAll()) {
                timestamps.clear();
                for (IPinWifi pinWifi : pinWifiDao.getByPin(pin.getId())) {
                    timestamps.add(pinWifi.getTimestamp());
                }
                for (IPinBle pinBle : pinBleDao.getByPin(pin.getId())) {

                    timestamps.add(pinBle.getTimestamp());
                }
                for (IPinCompass pinCompass : pinCompassDao.getByPin(pin.getId())) {
                    timestamps.add(pinCompass.getTimestamp());
                }
                int count = timestamps.size();
                // Pins with no samples of any kind pass the check and never become the reference.
                if (count == 0) {
                    continue;
                }
                if (sampleCount == 0) {
                    sampleCount = count;
                } else if (sampleCount != count) {
                    notifyMessage(String.format("%s[%s] has different sample count: %d", pin.getName(), pin.getId(), count));
                }
            }
            notifyMessage(profile.getName() + " done");
        }
    }

    @Override
    public void addObserver(IDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(IDataObserver observer) {
        observers.remove(observer);
    }

    private void notifyMessage(String message) {
        for (IDataObserver observer : observers) {
            observer.newMessage(message);
        }
    }

}
