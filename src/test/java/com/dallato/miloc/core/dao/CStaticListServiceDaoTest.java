/*
 * Checks that the static Wi-Fi and BLE list services return exactly the readings they were built
 * with, whatever later happens to the source lists.
 */
package com.dallato.miloc.core.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dallato.miloc.core.model.CBleData;
import com.dallato.miloc.core.model.CWifiData;
import com.dallato.miloc.core.model.IBleData;
import com.dallato.miloc.core.model.IWifiData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CStaticListServiceDaoTest {

    @Test
    public void listsKeepReadingsGivenAtConstruction() {
        IWifiData wifi = new CWifiData(new Date(), "00:00:00:00:00:01", -55, "Office");
        List<IWifiData> wifiSource = new ArrayList<>();
        wifiSource.add(wifi);
        CStaticWifiListServiceDao wifiDao = new CStaticWifiListServiceDao(wifiSource);
        // Clearing the source after construction must not empty the dao, so the dao holds its own
        // list rather than the caller's.
        wifiSource.clear();

        IBleData ble = new CBleData(new Date(), "AA:BB:CC:DD:EE:FF", -70, "beacon");
        List<IBleData> bleSource = new ArrayList<>();
        bleSource.add(ble);
        CStaticBleListServiceDao bleDao = new CStaticBleListServiceDao(bleSource);
        // Likewise, a reading added to the source later must not appear.
        bleSource.add(new CBleData(new Date(), "11:22:33:44:55:66", -80, "other"));

        wifiDao.startRefresh();
        bleDao.startRefresh();
        Iterator<IWifiData> wifis = wifiDao.get().iterator();
        // The element is the same object passed in; only the list around it is separate.
        assertSame(wifi, wifis.next());
        assertFalse(wifis.hasNext());
        Iterator<IBleData> bles = bleDao.get().iterator();
        assertSame(ble, bles.next());
        assertFalse(bles.hasNext());
    }
}
