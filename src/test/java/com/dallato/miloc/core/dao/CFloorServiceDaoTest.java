/*
 * Drives CFloorServiceDao with a shadow barometer. The relative floor must stay 0 at steady
 * pressure and right after a drop, and turn 1 only once the looper clock has moved on. The sensor
 * is added before the dao is built and started, as a service with no sensor registers no listener.
 */
package com.dallato.miloc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.dallato.miloc.core.model.IFloorData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// Instrumenting the service makes its System.currentTimeMillis() follow the looper's clock.
@Config(instrumentedPackages = "com.dallato.miloc.core.dao")
public class CFloorServiceDaoTest {

    @Test
    public void oneFloorUpAfterPressureDropSettles() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(barometer);
        CFloorServiceDao dao = new CFloorServiceDao(context, 3f);
        dao.startRefresh();

        // Forty readings at 1013.25 hPa fill both windows, so the reference equals the current
        // pressure.
        for (int i = 0; i < 40; i++) {
            send(sensors, barometer, 1013.25f);
        }
        IFloorData steady = dao.get();
        assertEquals(0, steady.getRelFloor());
        assertEquals(steady.getCurrentPressure(), steady.getRefPressure(), 0.001f);

        // About 0.4 hPa lower is about 3.3 m higher: one 3 m floor up. The smoothing (10) and
        // trend (25) windows fill with the new pressure; the floor waits for the trend to settle.
        for (int i = 0; i < 40; i++) {
            send(sensors, barometer, 1012.85f);
        }
        // Without time passing, the settled trend alone does not move the floor.
        assertEquals(0, dao.get().getRelFloor());

        // Advancing the clock 1.5 s and then sending one more reading gives the service a fresh
        // event to evaluate after the elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        send(sensors, barometer, 1012.85f);
        IFloorData moved = dao.get();
        assertEquals(1, moved.getRelFloor());
        // After the move the reference is reset to the current pressure, so current and reference
        // altitude match again.
        assertEquals(1012.85f, moved.getRefPressure(), 0.001f);
        assertEquals(moved.getCurrentAltitude(), moved.getRefAltitude(), 0.01f);
    }

    /**
     * Builds a single-value event, the form a pressure reading takes here.
     */
    private static void send(ShadowSensorManager sensors, Sensor sensor, float value) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value}).build());
    }
}
