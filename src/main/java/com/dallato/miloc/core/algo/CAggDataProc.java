/*
 * Recomputes, for every profile, per-pin signal statistics from raw WiFi and BLE samples and
 * replaces the stored aggregates. For each pin it accumulates a count, a sum and a sum of squares
 * per BSSID or BLE address, then turns them into a mean and a population standard deviation and
 * writes one aggregate per transmitter. Three shared maps are reused and cleared at the start of
 * each pin and again before the BLE pass, so no totals leak between pins or signal types. Progress
 * text goes to registered observers, and setDao must be called before execute.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.DaoException;
import com.dallato.miloc.core.dao.IPinBleAggDao;
import com.dallato.miloc.core.dao.IPinBleDao;
import com.dallato.miloc.core.dao.IPinDao;
import com.dallato.miloc.core.dao.IPinWifiAggDao;
import com.dallato.miloc.core.dao.IPinWifiDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.model.CPinBleAgg;
import com.dallato.miloc.core.model.CPinWifiAgg;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IPinBle;
import com.dallato.miloc.core.model.IPinBleAgg;
import com.dallato.miloc.core.model.IPinWifi;
import com.dallato.miloc.core.model.IPinWifiAgg;
import com.dallato.miloc.core.model.IProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CAggDataProc implements IDataProc {

    /**
     * Source of all DAOs; it stays null until setDao, so execute depends on that call coming
     * first.
     */
    private IDao dao = null;

    private List<IDataObserver> observers = new ArrayList<>();

    @Override
    public String getName() {
        return "WiFi and BLE data aggregation";
    }

    @Override
    public String getDescription() {
        return "Calculate the mean and standard deviation of WiFi and BLE signals.";
    }

    @Override
    public void setDao(IDao dao) {
        this.dao = dao;
    }

    @Override
    public void execute() throws DaoException {
        IProfileDao profileDao = dao.getProfileDao();
        Map<String, Integer> counts = new HashMap<>();
        Map<String, Double> sums = new HashMap<>();
        Map<String, Double> sumSquares = new HashMap<>();
        for (IProfile profile : profileDao.getAll()) {
            notifyMessage("Working on " + profile.getName());
            IPinDao pinDao = dao.getPinDao(profile.getId());
            IPinWifiDao pinWifiDao = dao.getPinWifiDao(profile.getId());
            IPinWifiAggDao pinWifiAggDao = dao.getPinWifiAggDao(profile.getId());
            IPinBleDao pinBleDao = dao.getPinBleDao(profile.getId());
            IPinBleAggDao pinBleAggDao = dao.getPinBleAggDao(profile.getId());
            // The stored aggregates of this profile are wiped before any pin is processed, so the
            // rewrite is a full replacement rather than a merge.
            pinWifiAggDao.removeAll();
            List<IPinWifiAgg> wifiAggs = new ArrayList<>();
            pinBleAggDao.removeAll();
            List<IPinBleAgg> bleAggs = new ArrayList<>();
            for (IPin pin : pinDao.getAll()) {
                counts.clear();
                sums.clear();
                sumSquares.clear();
                // A BSSID seen for the first time starts from zero totals; later samples read its
                // running sum and sum of squares back from the maps.
                for (IPinWifi pinWifi : pinWifiDao.getByPin(pin.getId())) {
                    Integer count = counts.get(pinWifi.getBssid());
                    double sum, sumSq;
                    if (count == null) {
                        count = 0;
                        sum = 0.0;
                        sumSq = 0.0;
                    } else {
                        sum = sums.get(pinWifi.getBssid());
                        sumSq = sumSquares.get(pinWifi.getBssid());
                    }
                    counts.put(pinWifi.getBssid(), count + 1);
                    sums.put(pinWifi.getBssid(), sum + pinWifi.getLevel());
                    sumSquares.put(pinWifi.getBssid(), sumSq + Math.pow(pinWifi.getLevel(), 2));
                }
                // calculate mean and standard deviation of wifi signals.
                wifiAggs.clear();
                for (String bssid : counts.keySet()) {
                    int count = counts.get(bssid);
                    double mean, stddev;
                    // A single sample gives its own level as the mean, since the sum equals that
                    // one value, and a fixed deviation of 3.0 because no spread can be measured.
                    if (count == 1) {
                        mean = sums.get(bssid);
                        stddev = 3.0;
                    } else {
                        mean = sums.get(bssid) / count;
                        // Variance is the mean of squares minus the squared mean, then the
                        // deviation is floored at 3.0. Example: levels -60 and -64 give sum -124,
                        // sum of squares 7696, mean -62, 3848 - 3844 = 4, deviation 2, raised to
                        // 3.0.
                        stddev = Math.sqrt(sumSquares.get(bssid) / count - Math.pow(mean, 2));
                        if (stddev <= 3) {
                            stddev = 3.0;
                        }
                    }
                    wifiAggs.add(new CPinWifiAgg(pin.getId(), bssid, mean, stddev));
                }
                // One batch per pin; wifiAggs is cleared before each pin, so earlier pins are not
                // added twice.
                pinWifiAggDao.add(wifiAggs);

                counts.clear();
                sums.clear();
                sumSquares.clear();
                for (IPinBle pinBle : pinBleDao.getByPin(pin.getId())) {
                    Integer count = counts.get(pinBle.getAddress());
                    double sum, sumSq;
                    if (count == null) {
                        count = 0;
                        sum = 0.0;
                        sumSq = 0.0;
                    } else {
                        sum = sums.get(pinBle.getAddress());
                        sumSq = sumSquares.get(pinBle.getAddress());
                    }
                    counts.put(pinBle.getAddress(), count + 1);
                    sums.put(pinBle.getAddress(), sum + pinBle.getRssi());
                    sumSquares.put(pinBle.getAddress(), sumSq + Math.pow(pinBle.getRssi(), 2));
                }
                // calculate mean and standard deviation of ble signals.
                bleAggs.clear();
                for (String address : counts.keySet()) {
                    int count = counts.get(address);
                    double mean, stddev;
                    if (count == 1) {
                        mean = sums.get(address);
                        stddev = 3.0;
                    } else {
                        mean = sums.get(address) / count;
                        // Same formula as for WiFi, but no 3.0 floor is applied here, so RSSI
                        // values -60 and -64 keep a deviation of 2.
                        stddev = Math.sqrt(sumSquares.get(address) / count - Math.pow(mean, 2));
                    }
                    bleAggs.add(new CPinBleAgg(pin.getId(), address, mean, stddev));
                }
                pinBleAggDao.add(bleAggs);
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

    /**
     * Sends a progress line to each registered observer, in the order they were added.
     */
    private void notifyMessage(String message) {
        for (IDataObserver observer : observers) {
            observer.newMessage(message);
        }
    }

}
