package com.dallato.miloc.core.dao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallato.miloc.core.model.CCompassData;
import com.dallato.miloc.core.model.ICompassData;

import java.util.Date;

/**
 * Implements a service that obtains compass data by combining data from the accelerometer and 
 * magnetometer. Device or feature support may vary.
 * @see CCompassServiceDao2
 * @see Sensor#TYPE_ACCELEROMETER
 * @see Sensor#TYPE_MAGNETIC_FIELD
 * @see IServiceDao
 */
public class CCompassServiceDao implements IServiceDao<ICompassData> {
    private ICompassData compassData = null;
    private SensorManager sensorManager = null;
    private Sensor accelerometerSensor = null;
    private Sensor magnetometerSensor = null;
    private float[] accelerometerValues = null;
    private float[] magneticValues = null;
    private SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * Converts magnetometer and accelerometer sensor event values into ICompassData
         * @see ICompassData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // store the values
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The framework may reuse the event's values array after this call returns, so the
                // three readings are copied into a fresh array.
                accelerometerValues = new float[3];
                System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = new float[3];
                System.arraycopy(event.values, 0, magneticValues, 0, 3);
            }
            
            // only update azimuth if accelerometer and magnetometer have been read at least once
            if (accelerometerValues != null && magneticValues != null) {
                // get azimuth (angle in radians from magnetic north)
                float[] R = new float[9];
                // getRotationMatrix returns false when no matrix can be derived from the readings,
                // for example in free fall. The previous heading is then kept.
                if (!sensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues))
                    return;
                
                // get rotation in radians: azimuth [0], pitch [1], roll [2]
                float[] orientation = new float[3];
                // orientation[0] is in radians within -π to π. The shift below puts the stored
                // heading in 0 to 360 degrees, so -90 becomes 270.
                sensorManager.getOrientation(R, orientation);
                
                // get azimuth in degrees
                double degrees = Math.toDegrees(orientation[0]);
                // azimuth may be negative, adjust to be a positive region
                if (degrees < 0)
                    degrees = 360 + degrees;
                
                // set value
                compassData = new CCompassData(new Date(), degrees);
            }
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
    public CCompassServiceDao(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }
    
    /**
     * Registers accelerometer and magnetometer sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        // Both sensors are required. If either is missing, nothing is registered and get() stays
        // null.
        if (accelerometerSensor == null || magnetometerSensor == null)
            return;
        
        // Old readings are dropped so a heading is produced only after both sensors have reported
        // in this session.
        compassData = null;
        accelerometerValues = null;
        magneticValues = null;
        // One listener serves both sensors. onSensorChanged tells them apart by type, and the
        // single unregister call in stopRefresh removes both.
        sensorManager.registerListener(sensorListener, accelerometerSensor, 
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, magnetometerSensor, 
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stopRefresh() {
        sensorManager.unregisterListener(sensorListener);
    }
    
    /**
     * @return The last stored ICompassData object. The returned object may be null if no sensor is 
     *          available or shortly after startRefresh() is called.
     */
    @Override
    public ICompassData get() {
        return compassData;
    }
}
