/*
 * Exercises each Android-backed service through Robolectric shadows. Sensor services receive
 * events built by send and are read back with get. The Wi-Fi service is driven by running the main
 * looper over preset scan results. Together the tests cover a missing sensor, a compass needing
 * two inputs, a rotation-vector compass, last-value pressure, a step counter that restarts its
 * baseline, and Wi-Fi SSID filtering.
 */
package com.dallato.miloc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dallato.miloc.core.model.IAxisData;
import com.dallato.miloc.core.model.IWifiData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sensor services as a caller runs them: sensors are added to the shadow SensorManager before
 * a service is made, then startRefresh, events, get.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDaoTest {

    private Context context;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void axisReturnsEventValuesAndNothingWithoutSensor() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        // No gyroscope was added, so this dao finds no sensor: starting it registers no listener,
        // and its get stays null.
        CAxisServiceDao missing = new CAxisServiceDao(context, Sensor.TYPE_GYROSCOPE);
        missing.startRefresh();
        assertTrue(sensors.getListeners().isEmpty());

        CAxisServiceDao dao = new CAxisServiceDao(context, Sensor.TYPE_ACCELEROMETER);
        dao.startRefresh();
        send(accelerometer, 1f, 2f, 9.5f);
        IAxisData data = dao.get();
        assertEquals(1.0, data.getX(), 1e-6);
        assertEquals(2.0, data.getY(), 1e-6);
        assertEquals(9.5, data.getZ(), 1e-6);
        assertNull(missing.get());
    }

    @Test
    public void compassNeedsBothSensorsAndGivesHeading() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CCompassServiceDao dao = new CCompassServiceDao(context);
        dao.startRefresh();

        // Gravity alone gives no heading, so get stays null until a magnetic reading arrives.
        send(accelerometer, 0f, 0f, 9.81f);
        assertNull(dao.get());
        // With the phone flat, a field along +x reads as a heading of 270 degrees, and one along
        // -x as 90.
        send(magnetometer, 30f, 0f, 0f);
        assertEquals(270.0, dao.get().getDegree(), 0.5);
        send(magnetometer, -30f, 0f, 0f);
        assertEquals(90.0, dao.get().getDegree(), 0.5);
    }

    @Test
    public void rotationVectorCompassGivesHeading() {
        Sensor rotation = addSensor(Sensor.TYPE_ROTATION_VECTOR);
        CCompassServiceDao2 dao = new CCompassServiceDao2(context);
        dao.startRefresh();
        // This is sin(pi/4), about 0.7071. The vector (0, 0, half, half) is a 90 degree turn about
        // z, giving 270 degrees; flipping the sign of z turns it the other way, giving 90.
        float half = (float) Math.sin(Math.PI / 4);

        send(rotation, 0f, 0f, half, half);
        assertEquals(270.0, dao.get().getDegree(), 0.5);
        send(rotation, 0f, 0f, -half, half);
        assertEquals(90.0, dao.get().getDegree(), 0.5);
    }

    @Test
    public void pressureKeepsLastReading() {
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        CPressureServiceDao dao = new CPressureServiceDao(context);
        dao.startRefresh();
        // Only the latest reading is kept, so 1012.5 replaces 1013.0.
        send(barometer, 1013.0f);
        send(barometer, 1012.5f);
        assertEquals(1012.5f, dao.get().getPressure(), 1e-6f);
    }

    @Test
    public void stepsCountFromFirstReadingOfEachRefresh() {
        Sensor counter = addSensor(Sensor.TYPE_STEP_COUNTER);
        CStepServiceDao dao = new CStepServiceDao(context);
        dao.startRefresh();
        // The first reading after start is the baseline, so 5230 counts as 0 and 5245 counts as
        // 15.
        send(counter, 5230f);
        assertEquals(0, dao.get().getCount());
        send(counter, 5245f);
        assertEquals(15, dao.get().getCount());

        dao.stopRefresh();
        // A restart drops the old baseline: get is null until a new reading arrives, and 5300 then
        // 5302 counts as 2.
        dao.startRefresh();
        assertNull(dao.get());
        send(counter, 5300f);
        send(counter, 5302f);
        assertEquals(2, dao.get().getCount());
    }

    /**
     * Fills the public fields a scan result needs; capabilities carries the flags, such as [IBSS],
     * that decide whether an entry is kept.
     */
    private static ScanResult scan(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /** Runs the main looper a task at a time, since every delivered scan starts another. */
    private static List<IWifiData> scanOnce(CWifiListServiceDao dao) {
        // Stops at the first task that yields data, within at most 20 tasks, so a scan that never
        // arrives leaves the list empty instead of looping on.
        List<IWifiData> list = new ArrayList<>();
        dao.startRefresh();
        for (int i = 0; i < 20 && list.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            dao.get().forEach(list::add);
        }
        dao.stopRefresh();
        return list;
    }

    @Test
    public void wifiScanAppliesExclusionsFilterAndAdHoc() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The scan holds an encrypted Office network, an open Guest network, and an Office entry
        // marked [IBSS], an ad-hoc network.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Office", "00:00:00:00:00:01", -50, "[WPA2-PSK-CCMP][ESS]"),
                scan("Guest", "00:00:00:00:00:02", -60, "[ESS]"),
                scan("Office", "00:00:00:00:00:03", -70, "[IBSS]")));

        // The second argument is the filter and the third the exclusions. With an empty filter,
        // Guest is excluded and the [IBSS] entry is dropped, leaving only 00:00:00:00:00:01.
        CWifiListServiceDao unfiltered = new CWifiListServiceDao(context,
                Collections.<String>emptyList(), Collections.singletonList("Guest"));
        List<IWifiData> list = scanOnce(unfiltered);
        assertEquals(1, list.size());
        assertEquals("00:00:00:00:00:01", list.get(0).getBssid());
        assertEquals(-50, list.get(0).getLevel());
        assertEquals("Office", list.get(0).getSsid());
        unfiltered.stopRefresh(); // a second stop only logs

        // A filter passes only its SSIDs and sets the exclusions aside.
        CWifiListServiceDao filtered = new CWifiListServiceDao(context,
                Collections.singletonList("Guest"), Collections.singletonList("Guest"));
        // Both Office entries, the ad-hoc one included, fail the filter, leaving Guest alone.
        list = scanOnce(filtered);
        assertEquals(1, list.size());
        assertEquals("00:00:00:00:00:02", list.get(0).getBssid());
    }
}
