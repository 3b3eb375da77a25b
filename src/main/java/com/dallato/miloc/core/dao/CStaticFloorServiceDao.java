/*
 * Serves one fixed IFloorData value given at construction through the IServiceDao interface; start
 * and stop do nothing, so get always returns it.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IFloorData;

public class CStaticFloorServiceDao implements IServiceDao<IFloorData> {
    private IFloorData floorData = null;
    
    public CStaticFloorServiceDao(IFloorData data) {
        floorData = data;
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public IFloorData get() {
        return floorData;
    }
}
