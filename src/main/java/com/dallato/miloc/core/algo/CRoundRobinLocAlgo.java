package com.dallato.miloc.core.algo;

import android.graphics.PointF;

import com.dallato.miloc.core.model.IBleData;
import com.dallato.miloc.core.model.ICompassData;
import com.dallato.miloc.core.model.IFloorData;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IProfile;
import com.dallato.miloc.core.model.IStepData;
import com.dallato.miloc.core.model.IWifiData;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple round robin algorithm to act as a skeleton of location algorithm.
 */
public class CRoundRobinLocAlgo implements ILocAlgo {

    private IData data = null;
    private List<IProfile> profiles = new ArrayList<>();
    private List<IPin> pins = new ArrayList<>();
    /**
     * -1 means "before the first"; each advance adds one before the index is used.
     */
    private int profileIndex = -1;
    private int pinIndex = -1;
    /**
     * The selected profile's index in profiles, or -1 when no profile is selected.
     */
    private int selectedProfileIndex = -1;

    @Override
    public String getName() {
        return "Round Robin";
    }

    @Override
    public String getDescription() {
        return "This is not a real algorithm. " +
                "Pin locations are returned as user location in round robin style. " +
                "If a profile is selected, only underlying pins will be shortlisted as candidates.";
    }

    @Override
    public void setData(IData data) {
        this.data = data;
        profiles.clear();
        for (IProfile profile : data.getProfile()) {
            profiles.add(profile);
        }
        profileIndex = -1;
        selectedProfileIndex = -1;
        pins.clear();
        pinIndex = -1;
    }

    @Override
    public void switchProfile(IProfile profile) {
        // With a profile selected, findLoc reloads only that profile's pins. Null selects none, and
        // findLoc cycles through every profile again from the first.
        selectedProfileIndex = (profile == null) ? -1 : profiles.indexOf(profile);
        profileIndex = -1;
        pins.clear();
        pinIndex = -1;
    }

    /**
     * Sensor arguments are ignored. Returns null when there are no profiles or none of the
     * candidates, the selected profile or else all profiles, has pins.
     */
    @Override
    public ProfilePointF findLoc(Iterable<IWifiData> wifiData, Iterable<IBleData> bleData, IFloorData floorData, ICompassData compassData, IStepData stepData) {
        if (profiles.size() == 0) {
            return null;
        }

        IPin pin = null;
        // size + 1 passes let every profile load once and still take a pin. Example: two profiles,
        // the first empty. Pass 0 loads it, pass 1 loads the second, pass 2 returns that profile's
        // first pin.
        for (int n = 0; n <= profiles.size(); n++) {
            pinIndex++;
            if (pinIndex < pins.size()) {
                pin = pins.get(pinIndex);
                break;
            } else {
                pinIndex = -1;
                profileIndex = (selectedProfileIndex >= 0) ? selectedProfileIndex
                        : (profileIndex + 1) % profiles.size();
                String profileId = profiles.get(profileIndex).getId();
                pins.clear();
                for (IPin tempPin : data.getPin(profileId)) {
                    pins.add(tempPin);
                }
            }
        }

        if (pin != null) {
            return new ProfilePointF(pin.getProfileId(), new PointF(pin.getX(), pin.getY()));
        } else {
            return null;
        }
    }


}
