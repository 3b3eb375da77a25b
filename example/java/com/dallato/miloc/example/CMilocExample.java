/*
 * Runs the library end to end with fixed readings. Five static service DAOs are started, read once
 * and stopped, and those readings are passed unchanged to every location request. CMemoryData
 * serves both algorithms' IData interfaces from three fixed lists, filtering pins and links by
 * profile id on each call. main asks the round-robin location algorithm for four locations across
 * all floors, then four more after switching to 2F. It then asks the one-step navigation algorithm
 * for a path from a point on 1F to one on 2F, printing each result through text.
 */
package com.dallato.miloc.example;

import android.graphics.PointF;

import com.dallato.miloc.core.algo.COneStepNavAlgo;
import com.dallato.miloc.core.algo.CRoundRobinLocAlgo;
import com.dallato.miloc.core.algo.ILocAlgo;
import com.dallato.miloc.core.algo.INavAlgo;
import com.dallato.miloc.core.algo.ProfilePointF;
import com.dallato.miloc.core.dao.CStaticBleListServiceDao;
import com.dallato.miloc.core.dao.CStaticCompassServiceDao;
import com.dallato.miloc.core.dao.CStaticFloorServiceDao;
import com.dallato.miloc.core.dao.CStaticStepServiceDao;
import com.dallato.miloc.core.dao.CStaticWifiListServiceDao;
import com.dallato.miloc.core.model.CBleData;
import com.dallato.miloc.core.model.CCompassData;
import com.dallato.miloc.core.model.CFloorData;
import com.dallato.miloc.core.model.CLink;
import com.dallato.miloc.core.model.CPin;
import com.dallato.miloc.core.model.CProfile;
import com.dallato.miloc.core.model.CStepData;
import com.dallato.miloc.core.model.CWifiData;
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

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * How an app uses the library: it hands its own data to the algorithms, reads the services and
 * asks for locations and a path. Fixed readings stand in for the phone's sensors.
 */
public class CMilocExample {

    /**
     * The app's data: two floors with their pins and links, held in memory. It records no
     * samples, so the sample getters answer with nothing.
     */
    static class CMemoryData implements ILocAlgo.IData, INavAlgo.IData {
        /**
         * Ids "1F" and "2F" are the keys the pins and links below name. The list order is the
         * order getProfile() returns them in.
         */
        private final List<IProfile> profiles = List.of(
                new CProfile("1F", "Ground floor", 1, 1000f, "maps", "1f.png"),
                new CProfile("2F", "First floor", 2, 1000f, "maps", "2f.png"));
        /**
         * stairs1 and stairs2 share the point (80, 30) but lie on different profiles, so a lookup
         * on one floor never returns the other.
         */
        private final List<IPin> pins = List.of(
                new CPin("entrance", "1F", "Entrance", 10f, 10f, true, false),
                new CPin("lobby", "1F", "Lobby", 40f, 10f, true, false),
                new CPin("stairs1", "1F", "Stairs", 80f, 30f, false, true),
                new CPin("stairs2", "2F", "Stairs", 80f, 30f, false, true),
                new CPin("office", "2F", "Office", 40f, 50f, true, false),
                new CPin("meeting", "2F", "Meeting room", 10f, 50f, true, false));
        /**
         * One link stays on 1F, from lobby to stairs1. The other joins stairs1 on 1F to stairs2 on
         * 2F, so it is found from either end's floor.
         */
        private final List<ILink> links = List.of(
                new CLink("1F", "lobby", "1F", "stairs1", 40f, true),
                new CLink("1F", "stairs1", "2F", "stairs2", 5f, true));

        /**
         * Builds a fresh list on every call, keeping pins whose profile id equals profileId and
         * that pass test. An unknown or null profile id yields an empty list.
         */
        private List<IPin> pinsWhere(String profileId, Predicate<IPin> test) {
            return pins.stream().filter(p -> p.getProfileId().equals(profileId) && test.test(p))
                    .collect(Collectors.toList());
        }

        @Override
        public Iterable<IProfile> getProfile() {
            return profiles;
        }

        @Override
        public IProfile getProfile(String profileId) {
            // Linear search by id: returns null when nothing matches, e.g. "3F", and with
            // duplicate ids only the first would count.
            return profiles.stream().filter(p -> p.getId().equals(profileId)).findFirst().orElse(null);
        }

        @Override
        public Iterable<IPin> getPin(String profileId) {
            return pinsWhere(profileId, p -> true);
        }

        @Override
        public IPin getPin(String profileId, String pinId) {
            // Filters by profile first, so the same pin id on another floor is never returned;
            // null when absent.
            return pinsWhere(profileId, p -> p.getId().equals(pinId)).stream().findFirst().orElse(null);
        }

        @Override
        public Iterable<IPin> getPinInRect(String profileId, float left, float top, float right, float bottom) {
            // Bounds are inclusive and expect left <= right and top <= bottom. For example, (0, 0,
            // 50, 20) on 1F keeps entrance (10, 10) and lobby (40, 10) but not stairs1 (80, 30).
            return pinsWhere(profileId, p -> p.getX() >= left && p.getX() <= right && p.getY() >= top && p.getY() <= bottom);
        }

        @Override
        public Iterable<IPin> getPinInCircle(String profileId, float x, float y, float radius) {
            // Uses inclusive Euclidean distance. A circle at (10, 10) with radius 30 on 1F keeps
            // entrance (distance 0) and lobby (exactly 30), while stairs1 at about 72.8 falls
            // outside.
            return pinsWhere(profileId, p -> Math.hypot(p.getX() - x, p.getY() - y) <= radius);
        }

        @Override
        public Iterable<ILink> getLinkByPin(String profileId, String pinId) {
            // A link counts when either end matches both profile and pin. So stairs1 on 1F returns
            // both links, while stairs2 on 2F returns only the cross-floor one.
            return links.stream().filter(l -> (l.getProfileId1().equals(profileId) && l.getPinId1().equals(pinId))
                    || (l.getProfileId2().equals(profileId) && l.getPinId2().equals(pinId))).collect(Collectors.toList());
        }

        @Override
        public Iterable<IPinWifi> getPinWifi(String profileId, String pinId) {
            return Collections.emptyList();
        }

        @Override
        public Iterable<IPinBle> getPinBle(String profileId, String pinId) {
            return Collections.emptyList();
        }

        @Override
        public Iterable<IPinCompass> getPinCompass(String profileId, String pinId) {
            return Collections.emptyList();
        }

        @Override
        public Iterable<IPinWifiAgg> getPinWifiAgg(String profileId, String pinId) {
            return Collections.emptyList();
        }

        @Override
        public Iterable<IPinBleAgg> getPinBleAgg(String profileId, String pinId) {
            return Collections.emptyList();
        }

        @Override
        public IWifiPin getWifiPin(String bssid) {
            // No bssid here, and no BLE address below, maps to a pin, so the Wi-Fi and BLE
            // readings in main are never tied to a pin through this data.
            return null;
        }

        @Override
        public IBlePin getBlePin(String address) {
            return null;
        }
    }

    /**
     * Formats a point as its profile id then its coordinates, e.g. "1F (10.0, 10.0)". It expects a
     * non-null point with a non-null pointF.
     */
    private static String text(ProfilePointF point) {
        return point.profileId + " (" + point.pointF.x + ", " + point.pointF.y + ")";
    }

    public static void main(String[] args) {
        // One timestamp is shared by every reading, so they all describe the same instant.
        Date now = new Date();
        CStaticWifiListServiceDao wifiService = new CStaticWifiListServiceDao(
                List.<IWifiData>of(new CWifiData(now, "00:11:22:33:44:55", -58, "Office")));
        CStaticBleListServiceDao bleService = new CStaticBleListServiceDao(
                List.<IBleData>of(new CBleData(now, "AA:BB:CC:DD:EE:FF", -71, "Beacon 1")));
        // Arguments follow CFloorData's order: current and reference pressure, current and
        // reference altitude, then relative floor 1.
        CStaticFloorServiceDao floorService = new CStaticFloorServiceDao(
                new CFloorData(now, 1012.85f, 1013.25f, 114.6f, 111.3f, 1));
        CStaticCompassServiceDao compassService = new CStaticCompassServiceDao(new CCompassData(now, 90.0));
        CStaticStepServiceDao stepService = new CStaticStepServiceDao(new CStepData(now, 42));

        // Each service is started before its get and stopped right after. The five readings are
        // therefore captured once and reused unchanged for every findLoc call below.
        wifiService.startRefresh();
        bleService.startRefresh();
        floorService.startRefresh();
        compassService.startRefresh();
        stepService.startRefresh();
        Iterable<IWifiData> wifi = wifiService.get();
        Iterable<IBleData> ble = bleService.get();
        IFloorData floor = floorService.get();
        ICompassData compass = compassService.get();
        IStepData step = stepService.get();
        wifiService.stopRefresh();
        bleService.stopRefresh();
        floorService.stopRefresh();
        compassService.stopRefresh();
        stepService.stopRefresh();

        CMemoryData data = new CMemoryData();
        CRoundRobinLocAlgo locAlgo = new CRoundRobinLocAlgo();
        locAlgo.setData(data);
        // No profile has been chosen yet, so each call moves to the next pin across all profiles
        // in getProfile() order, as AlgoTest shows for this algorithm. The four calls give
        // entrance, lobby and stairs1 on 1F, then stairs2 on 2F.
        for (int i = 0; i < 4; i++) {
            System.out.println("location: " + text(locAlgo.findLoc(wifi, ble, floor, compass, step)));
        }
        // The selection matches by id, so later calls cycle 2F's pins only: stairs2, office,
        // meeting, then stairs2 again.
        locAlgo.switchProfile(data.getProfile("2F"));
        for (int i = 0; i < 4; i++) {
            System.out.println("location in 2F: " + text(locAlgo.findLoc(wifi, ble, floor, compass, step)));
        }

        COneStepNavAlgo navAlgo = new COneStepNavAlgo();
        navAlgo.setData(data);
        StringBuilder path = new StringBuilder("path:");
        // AlgoTest shows this algorithm snapping each end to the nearest pin of its own profile.
        // (12, 8) on 1F goes to entrance (10, 10), about 2.8 away, and (38, 47) on 2F goes to
        // office (40, 50), about 3.6 away. The printed path therefore holds those two points.
        for (ProfilePointF point : navAlgo.findPath(new ProfilePointF("1F", new PointF(12f, 8f)),
                new ProfilePointF("2F", new PointF(38f, 47f)))) {
            path.append(' ').append(text(point));
        }
        System.out.println(path);
    }
}
