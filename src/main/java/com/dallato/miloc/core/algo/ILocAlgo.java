/*
 * Contract for algorithms that estimate the user's position from current WiFi, BLE, floor, compass
 * and step readings, given read access to survey data. Callers supply data with setData, may
 * narrow the search with switchProfile, then call findLoc for each estimate.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.model.IBleData;
import com.dallato.miloc.core.model.IBlePin;
import com.dallato.miloc.core.model.ICompassData;
import com.dallato.miloc.core.model.IFloorData;
import com.dallato.miloc.core.model.ILink;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IPinBle;
import com.dallato.miloc.core.model.IPinBleAgg;
import com.dallato.miloc.core.model.IPinCompass;
import com.dallato.miloc.core.model.IPinWifi;
import com.dallato.miloc.core.model.IPinWifiAgg;
import com.dallato.miloc.core.model.IProfile;
import com.dallato.miloc.core.model.IStepData;
import com.dallato.miloc.core.model.IWifiData;
import com.dallato.miloc.core.model.IWifiPin;

/**
 * This is the general interface for all location algorithms
 */
public interface ILocAlgo {

    /**
     * Read-only view of profiles, pins, raw and aggregated samples per pin, links, and the pin
     * chosen for each BSSID or BLE address.
     */
    interface IData {
        Iterable<IProfile> getProfile();
        IProfile getProfile(String profileId);
        Iterable<IPin> getPin(String profileId);
        IPin getPin(String profileId, String pinId);
        Iterable<IPin> getPinInRect(String profileId, float left, float top, float right, float bottom);
        Iterable<IPin> getPinInCircle(String profileId, float x, float y, float radius);
        Iterable<IPinWifi> getPinWifi(String profileId, String pinId);
        Iterable<IPinBle> getPinBle(String profileId, String pinId);
        Iterable<IPinCompass> getPinCompass(String profileId, String pinId);
        Iterable<IPinWifiAgg> getPinWifiAgg(String profileId, String pinId);
        Iterable<IPinBleAgg> getPinBleAgg(String profileId, String pinId);
        Iterable<ILink> getLinkByPin(String profileId, String pinId);
        IWifiPin getWifiPin(String bssid);
        IBlePin getBlePin(String address);
    }

    String getName();
    String getDescription();
    void setData(IData data);
    /**
     * In the round-robin implementation, null clears the selection, and candidates come from every
     * profile again.
     */
    void switchProfile(IProfile profile);
    /**
     * Returns a point tagged with its profile id; the round-robin implementation returns null when
     * no pin is available.
     */
    ProfilePointF findLoc(Iterable<IWifiData> wifi, Iterable<IBleData> ble, IFloorData floor, ICompassData compass, IStepData step);
}
