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
 * Implements a service that obtains compass data from the rotation vector sensor. Device or 
 * feature support may vary.
 * @see Sensor#TYPE_ROTATION_VECTOR
 * @see IServiceDao
 */
public class CCompassServiceDao2 implements IServiceDao<ICompassData> {
    private ICompassData compassData = null;
    private SensorManager sensorManager = null;
    private Sensor rotationSensor = null;
    private SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * Converts the rotation vector sensor event values into compass data
         * @see ICompassData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // get azimuth (angle in radians from magnetic north)
            float[] R = new float[9];
            // A single rotation vector event is enough to build the matrix, so every event yields
            // a heading.
            sensorManager.getRotationMatrixFromVector(R, event.values);
            
            // get rotation in radians: azimuth [0], pitch [1], roll [2]
            float[] orientation = new float[3];
            // orientation[0] is azimuth in radians within -π to π. The shift below maps it to 0 to
            // 360 degrees, so -30 becomes 330.
            sensorManager.getOrientation(R, orientation);
            
            // get azimuth in degrees
            double degrees = Math.toDegrees(orientation[0]);
            // azimuth may be negative, adjust to be a positive region
            if (degrees < 0)
                degrees = 360 + degrees;
            
            // set value
            compassData = new CCompassData(new Date(), degrees);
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
    public CCompassServiceDao2(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }
    
    /**
     * Registers sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        // Without a rotation vector sensor nothing is registered and get() stays null.
        if (rotationSensor == null)
            return;
        
        // Cleared so a heading from an earlier session is not returned before the first new event.
        compassData = null;
        sensorManager.registerListener(sensorListener, rotationSensor, 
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
