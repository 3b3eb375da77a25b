package com.dallato.miloc.core.dao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallato.miloc.core.model.CAxisData;
import com.dallato.miloc.core.model.IAxisData;

import java.util.Date;

/**
 * Implements a service that obtains data from a 3-axis sensor such as the accelerometer. Axis data
 * consists of 3 values where each value represents a measurement along 1 dimension.
 * @see Sensor#TYPE_ACCELEROMETER
 * @see IServiceDao
 */
public class CAxisServiceDao implements IServiceDao<IAxisData> {
    /**
     * Each event replaces this reference with a new object, so get() returns one complete
     * three-value sample, never values mixed from two events.
     */
    private IAxisData axisData = null;
    private SensorManager sensorManager = null;
    private Sensor sensor = null;
    private SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * Converts axis sensor event values into IAxisData
         * @see IAxisData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            axisData = new CAxisData(new Date(), event.values[0], event.values[1], event.values[2]);
        }
        
        /**
         * Currently ignoring sensor's accuracy
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };
    
    /**
     * @param context The application context
     * @param sensorType The type of axis sensor to read from
     * @see Sensor#TYPE_ACCELEROMETER
     * @see Sensor#TYPE_GRAVITY
     * @see Sensor#TYPE_GYROSCOPE
     * @see Sensor#TYPE_LINEAR_ACCELERATION
     * @see Sensor#TYPE_MAGNETIC_FIELD
     */
    public CAxisServiceDao(Context context, int sensorType) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device lacks this sensor type. startRefresh then
        // registers nothing and get() stays null.
        sensor = sensorManager.getDefaultSensor(sensorType);
    }
    
    /**
     * Registers sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        if (sensor == null)
            return;
        
        // Cleared so get() returns null until the first new event instead of a sample from an
        // earlier session.
        axisData = null;
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stopRefresh() {
        sensorManager.unregisterListener(sensorListener);
    }
    
    /**
     * @return The last stored IAxisData object. The returned object may be null if no sensor is 
     *          available or shortly after startRefresh() is called.
     */
    @Override
    public IAxisData get() {
        return axisData;
    }
}
