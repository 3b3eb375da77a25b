/*
 * Picks, for each BLE address, the single pin across all profiles whose stored aggregate has the
 * strongest mean RSSI, and saves that choice as the address's location. Aggregates below minMean
 * are ignored. The running best per address is kept in bestSamples, and the matching result record
 * is kept in blePins under the same key. The stored table is cleared and rewritten only after
 * every profile is scanned, so a DaoException during the scan leaves the old results in place.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.DaoException;
import com.dallato.miloc.core.dao.IBlePinDao;
import com.dallato.miloc.core.dao.IPinBleAggDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.model.CBlePin;
import com.dallato.miloc.core.model.IBlePin;
import com.dallato.miloc.core.model.IPinBleAgg;
import com.dallato.miloc.core.model.IProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE locating algorithm that assigns each BLE address to the pin with the highest mean RSSI,
 * ties broken by the lower standard deviation.
 */
public class CBleLocDataProc implements IDataProc {

    private IDao dao = null;
    /**
     * Lower bound on mean RSSI: when this is -80, an aggregate with mean -85 is skipped. The value
     * is also echoed in getDescription.
     */
    private double minMean = 0;
    private List<IDataObserver> observers = new ArrayList<>();

    public CBleLocDataProc(double minMean) {
        this.minMean = minMean;
    }

    @Override
    public String getName() {
        return "BLE location";
    }

    @Override
    public String getDescription() {
        return String.format("Min. mean = %3.3f. Estimate BLE location (nearest pin) using mean and standard deviation.", minMean);
    }

    @Override
    public void setDao(IDao dao) {
        this.dao = dao;
    }

    @Override
    public void execute() throws DaoException {
        IProfileDao profileDao = dao.getProfileDao();
        IBlePinDao blePinDao = dao.getBlePinDao();

        Map<String, IBlePin> blePins = new HashMap<>();
        // Both maps are keyed by address and span every profile, so a later profile can replace a
        // pin chosen in an earlier one.
        Map<String, IPinBleAgg> bestSamples = new HashMap<>();
        for (IProfile profile : profileDao.getAll()) {
            notifyMessage("Working on " + profile.getName());
            IPinBleAggDao pinBleAggDao = dao.getPinBleAggDao(profile.getId());
            for (IPinBleAgg pinBleAgg : pinBleAggDao.getAll()) {
                if (pinBleAgg.getMean() < minMean) {
                    continue;
                }
                IPinBleAgg bestSample = bestSamples.get(pinBleAgg.getAddress());
                if (bestSample == null) {
                    bestSamples.put(pinBleAgg.getAddress(), pinBleAgg);
                    blePins.put(pinBleAgg.getAddress(), new CBlePin(pinBleAgg.getAddress(), profile.getId(), pinBleAgg.getPinId()));
                } else if (pinBleAgg.getMean() > bestSample.getMean()) {
                    bestSamples.put(pinBleAgg.getAddress(), pinBleAgg);
                    blePins.put(pinBleAgg.getAddress(), new CBlePin(pinBleAgg.getAddress(), profile.getId(), pinBleAgg.getPinId()));
                } else if (pinBleAgg.getMean() == bestSample.getMean()) {
                    if (pinBleAgg.getStdDev() < bestSample.getStdDev()) {
                        bestSamples.put(pinBleAgg.getAddress(), pinBleAgg);
                        blePins.put(pinBleAgg.getAddress(), new CBlePin(pinBleAgg.getAddress(), profile.getId(), pinBleAgg.getPinId()));
                    }
                }
            }

            notifyMessage(profile.getName() + " done");
        }

        notifyMessage("Saving data");
        // An address with no aggregate at or above minMean gets no record at all after this
        // rewrite.
        blePinDao.removeAll();
        blePinDao.add(blePins.values());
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
