/*
 * Serves one fixed IAxisData value given at construction through the IServiceDao interface; start
 * and stop do nothing, so get always returns that value.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IAxisData;

public class CStaticAxisServiceDao implements IServiceDao<IAxisData> {
    private IAxisData axisData = null;
    
    public CStaticAxisServiceDao(IAxisData data) {
        axisData = data;
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public IAxisData get() {
        return axisData;
    }
}
