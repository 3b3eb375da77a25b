/*
 * Serves a fixed IBleData list through the IServiceDao interface; start and stop do nothing.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IBleData;

import java.util.ArrayList;
import java.util.List;

public class CStaticBleListServiceDao
        implements IServiceDao<Iterable<IBleData>> {
    private List<IBleData> bleList = null;
    
    public CStaticBleListServiceDao(Iterable<IBleData> bleList) {
        // Copies the items into its own list, so adding or removing items in the caller's
        // collection later doesn't change what get returns.
        this.bleList = new ArrayList<IBleData>();
        for (IBleData bleData: bleList) {
            this.bleList.add(bleData);
        }
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public Iterable<IBleData> get() {
        return bleList;
    }
}
