package com.dallato.miloc.core.dao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallato.miloc.core.model.CFloorData;
import com.dallato.miloc.core.model.IFloorData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements a service that obtains floor level information from the barometer and stores this 
 * information for querying. Device support may vary.
 * @see CPressureServiceDao
 * @see Sensor#TYPE_PRESSURE 
 * @see IServiceDao
 */
public class CFloorServiceDao implements IServiceDao<IFloorData> {
    /**
     * Must be nonzero because computeFloor divides by it.
     */
    private float metersPerFloor = 0;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative. Here it marks a value
     * as unset, since no real reading equals it.
     */
    private float referencePressure = Float.MIN_VALUE;
    private float referenceAltitude = Float.MIN_VALUE;
    private float currentAltitude = Float.MIN_VALUE;
    private IFloorData floorData = null;
    private SensorManager sensorManager = null;
    private Sensor pressureSensor = null;
    /**
     * Both windows keep the newest value at index 0. startRefresh does not clear them, so samples
     * from before a restart are reused.
     */
    List<Float> pressureWindow = new ArrayList<Float>();
    List<Double> smoothedPressureWindow = new ArrayList<Double>();
    
    /** The time of the last floor update */
    private Long lastUpdateTime = null;
    
    private int floor = 0;
    private boolean risingTrend = false;
    private boolean fallingTrend = false;
    
    /** The time of the last upwards or downwards trend detected */
    private static Long lastTrendTime = null;
    
    private SensorEventListener sensorListener = new SensorEventListener() {
        
        /**
         * Smooths the sensor pressure value and converts it to altitude. If an upward or 
         * downward trend in the smoothed pressure is detected, mark that trend and record the 
         * time of this detection. If the trend has settled for at least 1 second, update the 
         * reference pressure and calculate the current floor. If no trends are detected, and the 
         * last update was at least 2 minutes ago, calculate the current floor and update the 
         * reference pressure.
         * A measured value from the sensor is treated as a step, and sliding windows are 
         * used to smooth these steps. A 10 value pressure window is used for smoothing while a 
         * 25 value window of smoothed pressures is used to track trends.
         * @see IFloorData
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            
            // process pressure
            float pressure = event.values[0];
            // Smoothing comes before the altitude conversion, so the altitude and the trend check
            // both use the averaged pressure.
            pressure = smoothPressure(pressure);
            currentAltitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 
                    pressure);
            
            // if first update set references accordingly
            if (referencePressure == Float.MIN_VALUE) {
                
                // The first reading becomes the reference and is reported as floor 0. Trend checks
                // start with the next event.
                setReferencePressure(pressure);
                lastUpdateTime = System.currentTimeMillis();
                floorData = new CFloorData(new Date(), pressure, referencePressure, 
                        currentAltitude, referenceAltitude, 0);
            } else {
                // check for trends
                trackPressureTrend(pressure);
                
                // process one (1) second after trend was last detected
                if ((risingTrend && isTrendSettled()) || (fallingTrend && isTrendSettled())) {
                    // After a settled trend the reference moves only if the floor changed, so a
                    // difference that rounds to the same floor stays measured against the old
                    // reference.
                    int oldFloor = getFloor();
                    int newFloor = computeFloor();
                    if (oldFloor != newFloor) {
                        setReferencePressure(pressure);
                        setFloor(newFloor);
                    }
                    
                    // Flags are cleared even when the floor is unchanged, so the next check in
                    // this branch needs a newly detected trend.
                    risingTrend = false;
                    fallingTrend = false;
                }
                
                // process two (2) minutes after floor was last updated and no trends are in effect
                if (!fallingTrend && !risingTrend && isUpdateDue()) {
                    int oldFloor = getFloor();
                    int newFloor = computeFloor();
                    if (oldFloor != newFloor) {
                        setFloor(newFloor);
                    }
                    // The periodic check always resets the reference, so a slow difference never
                    // builds up beyond two minutes.
                    setReferencePressure(pressure);
                    
                    lastUpdateTime = System.currentTimeMillis();
                }
                
                floorData = new CFloorData(new Date(), pressure, referencePressure, currentAltitude, 
                        referenceAltitude, getFloor());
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
     * @param metersPerFloor The height of one floor in meters, used to convert an altitude 
     *         difference into a number of floors.
     */
    public CFloorServiceDao(Context context, float metersPerFloor) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        this.metersPerFloor = metersPerFloor;
    }
    
    /**
     * Registers sensor listener with normal sensor delay
     */
    @Override
    public void startRefresh() {
        if (pressureSensor == null)
            return;
        
        floorData = null;
        floor = 0;
        referencePressure = Float.MIN_VALUE;
        referenceAltitude = Float.MIN_VALUE;
        sensorManager.registerListener(sensorListener, pressureSensor, 
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stopRefresh() {
        sensorManager.unregisterListener(sensorListener);
    }
    
    /**
     * @return The last stored IFloorData object. The returned object may be null if no sensor is 
     *          available or shortly after startRefresh() is called.
     */
    @Override
    public IFloorData get() {
        return floorData;
    }
    
    /**
     * Averages the newest reading with up to 9 earlier ones. remove(10) drops the oldest once 11
     * are held. For example, 1000.0 and 1000.2 give 1000.1, and the first call returns its input.
     */
    private float smoothPressure(float pressure) {
        int windowSize = pressureWindow.size();
        if (windowSize < 10) {
            pressureWindow.add(0, pressure);
        } else {
            pressureWindow.add(0, pressure);
            pressureWindow.remove(10);
        }
        
        float sum = 0;
        for (int i = 0; i < pressureWindow.size(); i++)
            sum += pressureWindow.get(i);
        
        return sum / pressureWindow.size();
    }

    /**
     * The values passed in are smoothed pressures. With 25 held, newest minus oldest below -0.065
     * sets fallingTrend and above 0.065 sets risingTrend. No flag is cleared here.
     */
    private void trackPressureTrend(double pressure) {
        if (smoothedPressureWindow.size() < 25) {
            smoothedPressureWindow.add(0, pressure);
        } else {
            smoothedPressureWindow.add(0, pressure);
            smoothedPressureWindow.remove(25);
            
            double trend = smoothedPressureWindow.get(0) - smoothedPressureWindow.get(24);
            if (trend < -0.065) {
                fallingTrend = true;
                lastTrendTime = System.currentTimeMillis();
            } else if (trend > 0.065) {
                risingTrend = true;
                lastTrendTime = System.currentTimeMillis();
            }
        }
    }
    
    /**
     * True once 1000 ms have passed since the last trend, and false if no trend was ever recorded.
     */
    private boolean isTrendSettled() {
        boolean isSettled = false;
        if (lastTrendTime != null) {
            long diff = lastTrendTime + 1000 - System.currentTimeMillis();
            isSettled = diff <= 0;
        }
        
        return isSettled;
    }
    
    /**
     * True once 120000 ms, which is 2 minutes, have passed since lastUpdateTime, or if it was
     * never set.
     */
    private boolean isUpdateDue() {
        boolean isDue = false;
        if (lastUpdateTime != null) {
            long diff = lastUpdateTime + 120000 - System.currentTimeMillis();
            isDue = diff <= 0;
        } else {
            isDue = true;
        }
        
        return isDue;
    }
    
    private void setReferencePressure(float pressure) {
        referenceAltitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 
                pressure);
        referencePressure = pressure;
    }
    
    private int getFloor() {
        return floor;
    }
    
    private void setFloor(int floor) {
        this.floor = floor;
    }
    
    /**
     * If the altitude is 7.5 m above the reference with 3 m floors, the quotient is 2.5, which
     * Math.round makes 3. A quotient of -2.5 rounds to -2.
     */
    private int computeFloor() {
        double altitudeDifference = currentAltitude - referenceAltitude;
        double floorDifference = altitudeDifference / metersPerFloor;
        int stepDifference = (int)Math.round(floorDifference);
        
        return getFloor() + stepDifference;
    }
}
