/*
 * Keeps entries in a LinkedHashMap behind the instance lock, so every get, put, delete and clear
 * from any thread runs one at a time; put and delete return the previous value, or null when the
 * key was absent.
 */
package app.core.storage.cache.manager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cache held in memory only; values keep the order they were first put in.
 */
public class MemoryCache extends CacheEntry {

    private final Map<Object, Object> map = new LinkedHashMap<>();

    public MemoryCache(String key) {
        super(key);
    }

    @Override
    public synchronized Object get(Object key) {
        return map.get(key);
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public synchronized Object delete(Object key) {
        return map.remove(key);
    }

    @Override
    public synchronized List<Object> values() {
        // A copy taken under the lock, so later puts or deletes don't change a list already handed
        // out.
        return new ArrayList<>(map.values());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
