/*
 * Assigns each WiFi BSSID to one pin, across all profiles, by scanning the stored per-pin
 * aggregates and keeping the one with the highest mean level. Aggregates whose mean falls below
 * minMean take no part. The best aggregate so far and the resulting pin record are held in two
 * maps keyed by BSSID. The stored WiFi pin table is replaced only once the scan over all profiles
 * finishes, so a failure while reading keeps the previous table.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.DaoException;
import com.dallato.miloc.core.dao.IPinWifiAggDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.dao.IWifiPinDao;
import com.dallato.miloc.core.model.CWifiPin;
import com.dallato.miloc.core.model.IPinWifiAgg;
import com.dallato.miloc.core.model.IProfile;
import com.dallato.miloc.core.model.IWifiPin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WiFi locating algorithm that assigns each BSSID to the pin with the highest mean level,
 * ties broken by the lower standard deviation.
 */
public class CWifiLocDataProc implements IDataProc {

    private IDao dao = null;
    /**
     * Set by the constructor and shown in getDescription to three decimals. With -75, an aggregate
     * of mean -80 is dropped, while -75 itself is kept because the test is strict.
     */
    private double minMean = 0;
    private List<IDataObserver> observers = new ArrayList<>();

    public CWifiLocDataProc(double minMean) {
        this.minMean = minMean;
    }

    @Override
    public String getName() {
        return "WiFi location";
    }

    @Override
    public String getDescription() {
        return String.format("Min. mean = %3.3f. Estimate WiFi location (nearest pin) using mean and standard deviation.", minMean);
    }

    @Override
    public void setDao(IDao dao) {
        this.dao = dao;
    }

    @Override
    public void execute() throws DaoException {
        IProfileDao profileDao = dao.getProfileDao();
        IWifiPinDao wifiPinDao = dao.getWifiPinDao();

        Map<String, IWifiPin> wifiPins = new HashMap<>();
        // Keys are BSSIDs shared across profiles, so a BSSID heard in several profiles still ends
        // with exactly one pin.
        Map<String, IPinWifiAgg> bestSamples = new HashMap<>();
        for (IProfile profile : profileDao.getAll()) {
            notifyMessage("Working on " + profile.getName());
            IPinWifiAggDao pinWifiAggDao = dao.getPinWifiAggDao(profile.getId());
            for (IPinWifiAgg pinWifiSample : pinWifiAggDao.getAll()) {
                if (pinWifiSample.getMean() < minMean) {
                    continue;
                }
                IPinWifiAgg bestSample = bestSamples.get(pinWifiSample.getBssid());
                if (bestSample == null) {
                    bestSamples.put(pinWifiSample.getBssid(), pinWifiSample);
                    wifiPins.put(pinWifiSample.getBssid(), new CWifiPin(pinWifiSample.getBssid(), profile.getId(), pinWifiSample.getPinId()));
                } else if (pinWifiSample.getMean() > bestSample.getMean()) {
                    bestSamples.put(pinWifiSample.getBssid(), pinWifiSample);
                    wifiPins.put(pinWifiSample.getBssid(), new CWifiPin(pinWifiSample.getBssid(), profile.getId(), pinWifiSample.getPinId()));
                } else if (pinWifiSample.getMean() == bestSample.getMean()) {
                    if (pinWifiSample.getStdDev() < bestSample.getStdDev()) {
                        bestSamples.put(pinWifiSample.getBssid(), pinWifiSample);
                        wifiPins.put(pinWifiSample.getBssid(), new CWifiPin(pinWifiSample.getBssid(), profile.getId(), pinWifiSample.getPinId()));
                    }
                }
            }

            notifyMessage(profile.getName() + " done");
        }

        notifyMessage("Saving data");
        // BSSIDs left out by the minMean filter lose any previous record, since the whole table is
        // cleared first.
        wifiPinDao.removeAll();
        wifiPinDao.add(wifiPins.values());
        notifyMessage("Done");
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
