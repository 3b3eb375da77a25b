package com.dallato.miloc.core.dao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallato.miloc.core.model.CPressureData;
import com.dallato.miloc.core.model.IPressureData;

import java.util.Date;

/**
 * Implements a service that obtains data from the barometer. Device support may vary.
 * @see Sensor#TYPE_PRESSURE 
 * @see IServiceDao
 */
public class CPressureServiceDao implements IServiceDao<IPressureData> {
    private IPressureData pressureData = null;
    private SensorManager sensorManager = null;
    private Sensor pressureSensor = null;
    /**
     * No smoothing is applied. Each event replaces the stored object, so get() returns only the
     * latest raw reading.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * Gets the pressure value in hectopascals. Assigns the value to 
         * IPressureData.
         * @see IPressureData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // set value
            pressureData = new CPressureData(new Date(), event.values[0]);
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
    public CPressureServiceDao(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a barometer. startRefresh then
        // registers nothing and get() stays null.
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    }
    
    /**
     * Registers sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        if (pressureSensor == null)
            return;
        
        // Cleared so a reading from an earlier session is not returned before the first new event.
        pressureData = null;
        sensorManager.registerListener(sensorListener, pressureSensor, 
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stopRefresh() {
        sensorManager.unregisterListener(sensorListener);
    }
    
    /**
     * @return The last stored IPressureData object. The returned object may be null if no sensor is 
     *          available or shortly after startRefresh() is called.
     */
    @Override
    public IPressureData get() {
        return pressureData;
    }
}
