/*
 * Mutable pair of a profile id and a point in that profile's coordinates.
 */
package com.dallato.miloc.core.algo;

import android.graphics.PointF;

public class ProfilePointF {
    public String profileId = null;
    public PointF pointF = null;
    public ProfilePointF(String profileId, PointF point) {
        this.profileId = profileId;
        this.pointF = point;
    }
}
