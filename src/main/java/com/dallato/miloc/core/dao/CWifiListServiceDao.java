package com.dallato.miloc.core.dao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.dallato.miloc.core.model.CWifiData;
import com.dallato.miloc.core.model.IWifiData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements a service that obtains a list of Wi-Fi data. This Wi-Fi Access Point Scanner accepts an
 * optional SSID filter collection; when the filter is used, other channels will be ignored. Channels 
 * with the "[IBSS]" flag are ignored because these are ad hoc networks and not access points.
 * @see CWifiData
 * @see IServiceDao
 */
public class CWifiListServiceDao implements IServiceDao<Iterable<IWifiData>> {
    private List<IWifiData> wifiList = null;
    private WifiManager wifiManager = null;
    private Context context = null;
    private List<String> ssidFilter = new ArrayList<String>();
    private List<String> ssidExclusions = new ArrayList<String>();
    /**
     * Scans are chained: each result triggers the next startScan until stopRefresh unregisters
     * this receiver.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        /**
         * Reduces a Wi-Fi list scan to a list of CWifiData objects and applies SSID 
         * filter/exclusion parameters. After analysis, restarts the scanning for 
         * more Wi-Fi channels.
         */
        @Override
        public void onReceive(Context c, Intent intent) {
            List<ScanResult> scanResults = wifiManager.getScanResults();
            List<IWifiData> newWifiList = new ArrayList<IWifiData>();
            Date now = new Date();
            for (ScanResult result: scanResults) {
                // ignore ad hoc or non-AP channels
                if (result.capabilities.contains("[IBSS]"))
                    continue;
                
                if (ssidFilter.size() > 0) {
                    // only apply filter and ignore ssidExclusions if filters are set
                    if (ssidFilter.contains(result.SSID)) {
                        newWifiList.add(
                                new CWifiData(now, result.BSSID, result.level, 
                                result.SSID));
                    }
                } else {
                    // only apply ssidExclusions if filters are not set
                    if (!ssidExclusions.contains(result.SSID)) {
                        newWifiList.add(
                                new CWifiData(now, result.BSSID, result.level, 
                                result.SSID));
                    }
                }
            }
            // The list is replaced rather than modified, so a list obtained earlier from get()
            // keeps its contents after later scans.
            wifiList = newWifiList;
            
            // keep listening
            wifiManager.startScan();
        }
    };

    /**
     * @param context The application context
     * @param filterSsidList An iterable collection of string SSIDs. The given list is used to 
     *          exclude all SSIDs that do not match. To disable this filter and enable only the 
     *          SSID exclusions, use a zero length iterable collection as the parameter.
     * @param excludeSsidList An iterable collection of string SSIDs. The given list is used to 
     *          exclude all SSIDs that match. This parameter will only be used if the SSID filter 
     *          is a zero length iterable collection.
     */
    public CWifiListServiceDao(Context context, Iterable<String> filterSsidList, 
            Iterable<String> excludeSsidList) {
        wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        this.context = context;
        wifiList = new ArrayList<IWifiData>();
        // Both iterables are copied here and must be non-null. Later changes to them have no
        // effect. An empty filter turns the filter off.
        for (String ssid: filterSsidList)
            ssidFilter.add(ssid);
        for (String ssid: excludeSsidList)
            ssidExclusions.add(ssid);
    }
    
    /**
     * Starts a broadcast receiver for scan result notification.
     */
    @Override
    public void startRefresh() {
        // Cleared in place, so a list returned earlier by get() is emptied too. The receiver is
        // registered before startScan so that the first result is delivered.
        wifiList.clear();
        context.registerReceiver(scanReceiver, new IntentFilter(
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    /**
     * Stops the scan result notification listener.
     */
    @Override
    public void stopRefresh() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // such as stopRefresh without startRefresh or a second stopRefresh. That case is only
        // logged.
        try {
            context.unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException ex) {
            // caused if receiver not registered, do nothing
            Log.d(this.getClass().getName(), ex.getMessage(), ex);
        }
    }
    
    /**
     * @return The Wi-Fi list as an iterable. The returned list may be empty shortly after 
     *          startRefresh() is called but before the first scan is complete.
     */
    @Override
    public Iterable<IWifiData> get() {
        return wifiList;
    }
}
