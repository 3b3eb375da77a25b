/*
 * Contract for path finders over survey pins and links; setData must precede findPath, which
 * returns ordered points that may span profiles.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.model.ILink;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IProfile;

/**
 * This is the general interface for all navigation algorithms.
 */
public interface INavAlgo {

    interface IData {
        Iterable<IProfile> getProfile();
        IProfile getProfile(String profileId);
        Iterable<IPin> getPin(String profileId);
        IPin getPin(String profileId, String pinId);
        Iterable<ILink> getLinkByPin(String profileId, String pinId);
    }

    String getName();
    String getDescription();
    void setData(IData data);
    /**
     * Source and destination each carry their own profile id.
     */
    Iterable<ProfilePointF> findPath(ProfilePointF source, ProfilePointF destination);

}
