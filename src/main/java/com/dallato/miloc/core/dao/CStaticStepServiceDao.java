/*
 * Serves one fixed IStepData value given at construction through the IServiceDao interface; start
 * and stop do nothing, so get always returns that value.
 */
package com.dallato.miloc.core.dao;

import com.dallato.miloc.core.model.IStepData;

public class CStaticStepServiceDao implements IServiceDao<IStepData> {
    private IStepData stepData = null;
    
    public CStaticStepServiceDao(IStepData data) {
        stepData = data;
    }
    
    @Override
    public void startRefresh() { }

    @Override
    public void stopRefresh() { }

    @Override
    public IStepData get() {
        return stepData;
    }
}
