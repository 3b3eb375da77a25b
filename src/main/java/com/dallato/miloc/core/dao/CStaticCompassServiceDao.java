/*
 * Serves one fixed ICompassData value given at construction through the IServiceDao interface; the
 * refresh methods do nothing, so get always returns that value.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.ICompassData;

public class CStaticCompassServiceDao implements IServiceDao<ICompassData> {
    private ICompassData compassData = null;
    
    public CStaticCompassServiceDao(ICompassData data) {
        compassData = data;
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public ICompassData get() {
        return compassData;
    }
}
