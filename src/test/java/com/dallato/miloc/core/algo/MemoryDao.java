/*
 * Backs the processors' DAO interfaces with plain lists, so tests can seed rows with put, run a
 * processor and inspect rows afterwards. Every getter builds a new proxy, but all proxies for the
 * same type and profile share one list. A processor's add or removeAll is therefore seen by rows
 * and by later getter calls.
 */
package com.dallato.miloc.core.algo;

import com.dallato.miloc.core.dao.IBlePinDao;
import com.dallato.miloc.core.dao.IPinBleAggDao;
import com.dallato.miloc.core.dao.IPinBleDao;
import com.dallato.miloc.core.dao.IPinCompassDao;
import com.dallato.miloc.core.dao.IPinDao;
import com.dallato.miloc.core.dao.IPinWifiAggDao;
import com.dallato.miloc.core.dao.IPinWifiDao;
import com.dallato.miloc.core.dao.IProfileDao;
import com.dallato.miloc.core.dao.IWifiPinDao;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The caller's part: an in-memory IDao with one list a store, keyed by the store's type and
 * profile id. Each store answers the calls that the processors make: getAll, add, removeAll and
 * getByPin.
 */
class MemoryDao implements IDataProc.IDao {

    private final Map<String, List<Object>> tables = new HashMap<>();

    List<Object> rows(Class<?> type, String profileId) {
        // The key is the interface's simple name plus the profile id, e.g. "IPinWifiDao/A", or
        // "IProfileDao/null" for the shared stores. An unknown key gets an empty list, which is
        // created and kept.
        return tables.computeIfAbsent(type.getSimpleName() + "/" + profileId, k -> new ArrayList<>());
    }

    void put(Class<?> type, String profileId, Object... rows) {
        Collections.addAll(rows(type, profileId), rows);
    }

    private <T> T store(Class<T> type, String profileId) {
        // The list is fetched once and captured by the handler, which is what ties the proxy to
        // its table.
        List<Object> rows = rows(type, profileId);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getAll":
                    // Returns a copy, so a caller iterating it can still call removeAll or add on
                    // the same store.
                    return new ArrayList<>(rows);
                case "add":
                    ((Iterable<?>) args[0]).forEach(rows::add);
                    return null;
                case "removeAll":
                    // Clears the whole store, whatever arguments come.
                    rows.clear();
                    return null;
                case "getByPin":
                    List<Object> found = new ArrayList<>();
                    for (Object row : rows) {
                        // Finds getPinId reflectively on each row's class and compares it with the
                        // first argument. Every row in a store queried this way must therefore
                        // have that method.
                        if (args[0].equals(row.getClass().getMethod("getPinId").invoke(row))) {
                            found.add(row);
                        }
                    }
                    return found;
                default:
                    // Any other method throws, which shows a processor calling something this
                    // store does not answer.
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
    }

    @Override
    public IProfileDao getProfileDao() {
        return store(IProfileDao.class, null);
    }

    @Override
    public IPinDao getPinDao(String profileId) {
        return store(IPinDao.class, profileId);
    }

    @Override
    public IPinWifiDao getPinWifiDao(String profileId) {
        return store(IPinWifiDao.class, profileId);
    }

    @Override
    public IPinBleDao getPinBleDao(String profileId) {
        return store(IPinBleDao.class, profileId);
    }

    @Override
    public IPinCompassDao getPinCompassDao(String profileId) {
        return store(IPinCompassDao.class, profileId);
    }

    @Override
    public IPinWifiAggDao getPinWifiAggDao(String profileId) {
        return store(IPinWifiAggDao.class, profileId);
    }

    @Override
    public IPinBleAggDao getPinBleAggDao(String profileId) {
        return store(IPinBleAggDao.class, profileId);
    }

    @Override
    public IWifiPinDao getWifiPinDao() {
        return store(IWifiPinDao.class, null);
    }

    @Override
    public IBlePinDao getBlePinDao() {
        return store(IBlePinDao.class, null);
    }
}
