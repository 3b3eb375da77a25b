/*
 * Builds a path of at most two points: the pin nearest the source within the source's profile,
 * then the pin nearest the destination within the destination's profile. setData must be called
 * before findPath.
 */
package com.dallato.miloc.core.algo;

import android.graphics.PointF;

import com.dallato.miloc.core.model.IPin;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample solution, it finds the pins closest to source and destination and returns them as a path.
 */
public class COneStepNavAlgo implements INavAlgo {

    private IData data = null;

    @Override
    public String getName() {
        return "One Step Navigation";
    }

    @Override
    public String getDescription() {
        return "This is not a real algorithm. " +
                "It returns a one step path between two pins which are, respectively, closed to source and destination.";
    }

    @Override
    public void setData(IData data) {
        this.data = data;
    }

    @Override
    public Iterable<ProfilePointF> findPath(ProfilePointF source, ProfilePointF destination) {
        List<ProfilePointF> path = new ArrayList<>();

        ProfilePointF bestSource = null;
        float minDistFromSource = Float.MAX_VALUE;
        for (IPin pin : data.getPin(source.profileId)) {
            // Euclidean distance via hypot; the strict comparison keeps the first pin found when
            // two lie at the same distance.
            float dist = (float) Math.hypot(pin.getX() - source.pointF.x, pin.getY() - source.pointF.y);
            if (dist < minDistFromSource) {
                bestSource = new ProfilePointF(pin.getProfileId(), new PointF(pin.getX(), pin.getY()));
                minDistFromSource = dist;
            }
        }
        // A profile with no pins yields no point here, so the path may hold one point or none.
        if (bestSource != null) {
            path.add(bestSource);
        }

        ProfilePointF bestDestination = null;
        float minDistFromDestination = Float.MAX_VALUE;
        for (IPin pin : data.getPin(destination.profileId)) {
            float dist = (float) Math.hypot(pin.getX() - destination.pointF.x, pin.getY() - destination.pointF.y);
            if (dist < minDistFromDestination) {
                // Uses the pin's own coordinates and profile id, so the path snaps to pins rather
                // than keeping the requested destination point.
                bestDestination = new ProfilePointF(pin.getProfileId(), new PointF(pin.getX(), pin.getY()));
                minDistFromDestination = dist;
            }
        }
        if (bestDestination != null) {
            path.add(bestDestination);
        }

        return path;
    }

}
