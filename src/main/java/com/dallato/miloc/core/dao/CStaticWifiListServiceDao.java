/*
 * Serves a fixed IWifiData list through the IServiceDao interface; start and stop do nothing, so
 * get returns the same list each time.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IWifiData;

import java.util.ArrayList;
import java.util.List;

public class CStaticWifiListServiceDao
        implements IServiceDao<Iterable<IWifiData>> {
    private List<IWifiData> wifiList = null;
    
    public CStaticWifiListServiceDao(Iterable<IWifiData> wifiList) {
        // Copies the items into its own list, so adding or removing items in the caller's
        // collection later doesn't change what get returns.
        this.wifiList = new ArrayList<IWifiData>();
        for (IWifiData wifiData: wifiList) {
            this.wifiList.add(wifiData);
        }
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public Iterable<IWifiData> get() {
        return wifiList;
    }
}
