/*
 * Tests the round-robin location and one-step navigation algorithms against data that profile()
 * builds into two shared collections. data() wraps them in a dynamic proxy that answers only
 * getProfile() and getPin(profileId) and throws on anything else. Each test therefore also proves
 * the algorithms need no other calls. Because the proxy reads the live collections, profiles added
 * after it is made are visible to it.
 */
package com.dallato.miloc.core.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.PointF;

import com.dallato.miloc.core.model.CPin;
import com.dallato.miloc.core.model.CProfile;
import com.dallato.miloc.core.model.IPin;
import com.dallato.miloc.core.model.IProfile;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgoTest {

    private final List<IProfile> profiles = new ArrayList<>();
    private final Map<String, List<IPin>> pins = new HashMap<>();

    /**
     * Takes x, y pairs and numbers pins from 1, so profile("A", 1, 1, 2, 2) adds A1 at (1, 1) and
     * A2 at (2, 2). With no pairs, the profile gets an empty pin list.
     */
    private void profile(String id, float... xy) {
        profiles.add(new CProfile(id, "Floor " + id, 0, 1f, "maps", id + ".png"));
        List<IPin> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            list.add(new CPin(id + (i / 2 + 1), id, "Pin", xy[i], xy[i + 1], true, false));
        }
        pins.put(id, list);
    }

    /** The caller's part: answers the two calls that the algorithms make. */
    @SuppressWarnings("unchecked")
    private <T> T data(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call with no arguments arrives with args null, which singles out getProfile() from
            // its overload taking an id.
            if (method.getName().equals("getProfile") && args == null) {
                return profiles;
            }
            // Only the one-argument getPin is served; a profile id with no entry returns null.
            if (method.getName().equals("getPin") && args.length == 1) {
                return pins.get(args[0]);
            }
            throw new UnsupportedOperationException(method.getName());
        });
    }

    private static String text(ProfilePointF point) {
        return point == null ? null : point.profileId + "(" + point.pointF.x + "," + point.pointF.y + ")";
    }

    private static String next(ILocAlgo algo) {
        // All readings are null, since these algorithms need none of them to pick a location.
        return text(algo.findLoc(null, null, null, null, null));
    }

    private static List<String> path(INavAlgo algo, String fromProfile, float fromX, float fromY, String toProfile, float toX, float toY) {
        List<String> path = new ArrayList<>();
        for (ProfilePointF point : algo.findPath(new ProfilePointF(fromProfile, new PointF(fromX, fromY)),
                new ProfilePointF(toProfile, new PointF(toX, toY)))) {
            path.add(text(point));
        }
        return path;
    }

    @Test
    public void roundRobinCyclesAllProfilesOrOnlyTheSelectedOne() {
        CRoundRobinLocAlgo algo = new CRoundRobinLocAlgo();
        algo.setData(data(ILocAlgo.IData.class));
        // With no profiles there is nothing to visit, so the result is null.
        assertNull(next(algo));

        profile("A", 1, 1, 2, 2);
        profile("E");
        profile("B", 5, 5);
        algo.setData(data(ILocAlgo.IData.class));
        // A's pins come first in order, empty E is skipped, then B follows, and the fourth call
        // wraps back to A's first pin.
        assertEquals("A(1.0,1.0)", next(algo));
        assertEquals("A(2.0,2.0)", next(algo));
        assertEquals("B(5.0,5.0)", next(algo));
        assertEquals("A(1.0,1.0)", next(algo));

        // A different object carrying B's id is enough: the selection matches by id and keeps
        // returning B's single pin.
        algo.switchProfile(new CProfile("B", "another B object", 0, 1f, null, null));
        assertEquals("B(5.0,5.0)", next(algo));
        assertEquals("B(5.0,5.0)", next(algo));
        assertEquals("B(5.0,5.0)", next(algo));

        algo.switchProfile(null);
        assertEquals("A(1.0,1.0)", next(algo));
        assertEquals("A(2.0,2.0)", next(algo));
        assertEquals("B(5.0,5.0)", next(algo));

        // Selecting the empty profile E gives null rather than falling back to other profiles.
        algo.switchProfile(profiles.get(1));
        assertNull(next(algo));
    }

    @Test
    public void oneStepPathJoinsNearestPinsInEachPointsProfile() {
        profile("A", 0, 0, 10, 0);
        profile("B", 0, 0, 5, 5);
        profile("E");
        COneStepNavAlgo algo = new COneStepNavAlgo();
        algo.setData(data(INavAlgo.IData.class));

        // (9, 1) in B is nearest to A's (10, 0), but only B's pins count for it.
        assertEquals(List.of("A(0.0,0.0)", "B(5.0,5.0)"), path(algo, "A", 1, 0, "B", 9, 1));
        // The start lies in empty E, so the path holds only the end's nearest pin: (9, 0) is 1
        // from A2 at (10, 0) and 9 from A1.
        assertEquals(List.of("A(10.0,0.0)"), path(algo, "E", 0, 0, "A", 9, 0));
    }
}
