/*
 * Runs each data processor against a MemoryDao seeded through put and reads its results back with
 * rows. Meanwhile the observer collects the processor's progress messages in order. The tests pin
 * down three jobs: per-pin mean and standard deviation of Wi-Fi and BLE samples; mapping each
 * Wi-Fi bssid and BLE address to its strongest pin across profiles; and reporting pins whose
 * sample count stands out. Each test gets a fresh dao and message list, because JUnit builds a new
 * instance per test method.
 */
package com.dallato.miloc.core.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dallato.miloc.core.dao.IBlePinDao;
import com.dallato.miloc.core.dao.IPinBleAggDao;
import com.dallato.miloc.core.dao.IPinBleDao;
import com.dallato.miloc.core.dao.IPinCompassDao;
import com.dallato.miloc.core.dao.IPinDao;
import com.dallato.miloc.core.dao.IPinWifiAggDao;
import com.dallato.miloc.core.dao.IPinWifiDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.dao.IWifiPinDao;
import com.dallato.miloc.core.model.CBlePin;
import com.dallato.miloc.core.model.CPin;
import com.dallato.miloc.core.model.CPinBle;
import com.dallato.miloc.core.model.CPinBleAgg;
import com.dallato.miloc.core.model.CPinCompass;
import com.dallato.miloc.core.model.CPinWifi;
import com.dallato.miloc.core.model.CPinWifiAgg;
import com.dallato.miloc.core.model.CProfile;
import com.dallato.miloc.core.model.CWifiPin;
import com.dallato.miloc.core.model.IBlePin;
import com.dallato.miloc.core.model.IPinBleAgg;
import com.dallato.miloc.core.model.IPinWifiAgg;
import com.dallato.miloc.core.model.IWifiPin;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataProcTest {

    private final MemoryDao dao = new MemoryDao();
    private final List<String> messages = new ArrayList<>();

    /**
     * setDao must come before execute. The observer is also added before execute, so every message
     * sent during the run lands in messages.
     */
    private void run(IDataProc proc) throws Exception {
        proc.setDao(dao);
        proc.addObserver(messages::add);
        proc.execute();
    }

    private void profiles(String... ids) {
        for (String id : ids) {
            // Profiles go into the store keyed by null, the one getProfileDao reads.
            dao.put(IProfileDao.class, null, new CProfile(id, "Floor " + id, 0, 1f, "maps", id + ".png"));
        }
    }

    private static CPin pin(String id, String profileId) {
        return new CPin(id, profileId, "Pin " + id, 0f, 0f, true, false);
    }

    @Test
    public void aggregatesMeanAndStdDevPerPin() throws Exception {
        profiles("A");
        dao.put(IPinDao.class, "A", pin("p1", "A"));
        Date t = new Date(1000);
        // spread's -60 and -70 give mean -65 and standard deviation 5, each sample lying 5 from
        // the mean. single's lone -55 and close's -60 and -62 are both asserted at 3, although
        // their spread is 0 and 1.
        dao.put(IPinWifiDao.class, "A",
                new CPinWifi("p1", t, "spread", -60, "s"), new CPinWifi("p1", t, "spread", -70, "s"),
                new CPinWifi("p1", t, "single", -55, "s"),
                new CPinWifi("p1", t, "close", -60, "s"), new CPinWifi("p1", t, "close", -62, "s"));
        // BLE keeps its true spread: -60 and -62 give mean -61 and deviation 1.
        dao.put(IPinBleDao.class, "A",
                new CPinBle("p1", t, "beacon", -60, "b"), new CPinBle("p1", t, "beacon", -62, "b"));
        // The stale aggregate rows seeded here must be gone after the run. The Wi-Fi store ends
        // with exactly the three sampled bssids and the BLE store with one row.
        dao.put(IPinWifiAggDao.class, "A", new CPinWifiAgg("p1", "stale", -40, 3));
        dao.put(IPinBleAggDao.class, "A", new CPinBleAgg("p1", "stale", -40, 3));

        run(new CAggDataProc());

        Map<String, IPinWifiAgg> wifi = new HashMap<>();
        for (Object row : dao.rows(IPinWifiAggDao.class, "A")) {
            wifi.put(((IPinWifiAgg) row).getBssid(), (IPinWifiAgg) row);
        }
        assertEquals(3, wifi.size());
        assertEquals(-65, wifi.get("spread").getMean(), 1e-9);
        assertEquals(5, wifi.get("spread").getStdDev(), 1e-9);
        assertEquals("p1", wifi.get("spread").getPinId());
        assertEquals(-55, wifi.get("single").getMean(), 1e-9);
        assertEquals(3, wifi.get("single").getStdDev(), 1e-9);
        assertEquals(3, wifi.get("close").getStdDev(), 1e-9);

        List<Object> ble = dao.rows(IPinBleAggDao.class, "A");
        assertEquals(1, ble.size());
        assertEquals(-61, ((IPinBleAgg) ble.get(0)).getMean(), 1e-9);
        assertEquals(1, ((IPinBleAgg) ble.get(0)).getStdDev(), 1e-9);

        // One message comes when each profile starts and one when it finishes.
        assertEquals(List.of("Working on Floor A", "Floor A done"), messages);
    }

    @Test
    public void wifiGoesToStrongestPinAcrossProfiles() throws Exception {
        profiles("A", "B");
        // For "ap", a2 in A and b1 in B both have -50, and b1, whose last argument is smaller,
        // wins. For "tie", -60 on both sides goes to a1 by the same rule. "faint" at -95 is below
        // the -90 given to the processor and gets no entry.
        dao.put(IPinWifiAggDao.class, "A",
                new CPinWifiAgg("a1", "ap", -70, 3), new CPinWifiAgg("a2", "ap", -50, 4),
                new CPinWifiAgg("a1", "tie", -60, 3),
                new CPinWifiAgg("a1", "faint", -95, 3));
        dao.put(IPinWifiAggDao.class, "B",
                new CPinWifiAgg("b1", "ap", -50, 3),
                new CPinWifiAgg("b1", "tie", -60, 5));
        // This old mapping is dropped, leaving only ap and tie.
        dao.put(IWifiPinDao.class, null, new CWifiPin("old", "A", "a1"));

        run(new CWifiLocDataProc(-90));

        Map<String, IWifiPin> pins = new HashMap<>();
        for (Object row : dao.rows(IWifiPinDao.class, null)) {
            pins.put(((IWifiPin) row).getBssid(), (IWifiPin) row);
        }
        assertEquals(2, pins.size());
        assertEquals("b1", pins.get("ap").getPinId());
        assertEquals("B", pins.get("ap").getProfileId());
        assertEquals("a1", pins.get("tie").getPinId());
        assertEquals("A", pins.get("tie").getProfileId());
        assertFalse(pins.containsKey("faint"));
    }

    @Test
    public void bleGoesToStrongestPinAcrossProfiles() throws Exception {
        profiles("A", "B");
        // -60 in B beats -70 in A, and faint at -95 falls under the -90 limit.
        dao.put(IPinBleAggDao.class, "A", new CPinBleAgg("a1", "beacon", -70, 2), new CPinBleAgg("a1", "faint", -95, 2));
        dao.put(IPinBleAggDao.class, "B", new CPinBleAgg("b1", "beacon", -60, 2));
        // The old row is replaced, so exactly one mapping remains.
        dao.put(IBlePinDao.class, null, new CBlePin("old", "A", "a1"));

        run(new CBleLocDataProc(-90));

        List<Object> pins = dao.rows(IBlePinDao.class, null);
        assertEquals(1, pins.size());
        IBlePin pin = (IBlePin) pins.get(0);
        assertEquals("beacon", pin.getAddress());
        assertEquals("b1", pin.getPinId());
        assertEquals("B", pin.getProfileId());
    }

    @Test
    public void reportsPinsWhoseSampleCountDiffers() throws Exception {
        profiles("A", "B");
        Date t1 = new Date(1000);
        Date t2 = new Date(2000);
        Date t3 = new Date(3000);
        dao.put(IPinDao.class, "A", pin("a1", "A"), pin("a2", "A"), pin("a3", "A"));
        dao.put(IPinDao.class, "B", pin("b1", "B"));
        // a1: t1 and t2 across the three sensors; a2: none; a3 and b1 as below.
        dao.put(IPinWifiDao.class, "A", new CPinWifi("a1", t1, "ap", -60, "s"), new CPinWifi("a3", t1, "ap", -60, "s"));
        dao.put(IPinBleDao.class, "A", new CPinBle("a1", t1, "beacon", -60, "b"));
        dao.put(IPinCompassDao.class, "A", new CPinCompass("a1", t2, 90), new CPinCompass("a3", t2, 90));
        dao.put(IPinWifiDao.class, "B", new CPinWifi("b1", t1, "ap", -60, "s"), new CPinWifi("b1", t2, "ap", -60, "s"));
        dao.put(IPinCompassDao.class, "B", new CPinCompass("b1", t3, 90));

        // The seeded samples span t1 and t2 for a1 and a3, but t1 to t3 for b1. Only b1 is
        // reported, with its count of 3, and a2, which has no samples, is not reported.
        run(new CCheckImbalanceDataProc());

        assertEquals(List.of("Working on Floor A", "Floor A done",
                "Working on Floor B", "Pin b1[b1] has different sample count: 3", "Floor B done"), messages);
    }
}
