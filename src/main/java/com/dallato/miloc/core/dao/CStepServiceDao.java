package com.dallato.miloc.core.dao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallato.miloc.core.model.CStepData;
import com.dallato.miloc.core.model.IStepData;

import java.util.Date;

/**
 * Implements a service that obtains data from the step counter sensor. Device support may vary.
 * @see Sensor#TYPE_STEP_COUNTER
 * @see IServiceDao
 */
public class CStepServiceDao implements IServiceDao<IStepData> {
    private IStepData stepData = null;
    
    /** Initial step count kept track of because the TYPE_STEP_COUNTER sensor counts steps from 
     * system reboot and not from app start time */
    private long initialStepCount = 0;
    
    private SensorManager sensorManager = null;
    private Sensor stepSensor = null;
    private SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * Gets the step count. Assigns the value to IStepData.
         * @see IStepData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The cast truncates any fraction. A zero base counts as unset, so if the first raw
            // reading is 0, the next reading becomes the base. For example, base 5230 and reading
            // 5245 report 15 steps.
            long value = (long) event.values[0];
            
            // check if this is the first update
            if (initialStepCount == 0)
                initialStepCount = value;
            
            // set value
            stepData = new CStepData(new Date(), value - initialStepCount);
        }
        
        /**
         * Currently ignoring sensor's accuracy
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };
    
    /**
     * @param context The application context
     */
    public CStepServiceDao(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
    }
    
    /**
     * Registers sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        // Without a step counter nothing is registered and get() stays null.
        if (stepSensor == null)
            return;
        
        stepData = null;
        // Resetting the base makes the count start from 0 at each startRefresh instead of
        // continuing the previous session.
        initialStepCount = 0;
        sensorManager.registerListener(sensorListener, stepSensor, 
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stopRefresh() {
        sensorManager.unregisterListener(sensorListener);
    }
    
    /**
     * @return The last stored IStepData object. The returned object may be null if no sensor is 
     *          available or shortly after startRefresh() is called.
     */
    @Override
    public IStepData get() {
        return stepData;
    }
}
