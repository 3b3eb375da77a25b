/*
 * Serves one fixed IGpsData value given at construction through the IServiceDao interface; start
 * and stop do nothing, so get always returns it.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IGpsData;

public class CStaticGpsServiceDao implements IServiceDao<IGpsData> {
    private IGpsData gpsData = null;
    
    public CStaticGpsServiceDao(IGpsData data) {
        gpsData = data;
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public IGpsData get() {
        return gpsData;
    }
}
