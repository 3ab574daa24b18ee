package app.core.storage.cache.manager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the SDK's named caches. A memory cache is built from a disk cache, and persisted
 * back into it, through a {@link KeyAdapter} that gives each value its key.
 */
public class CacheManager {

    public static final String DEFAULT_IN_MEMORY_CACHE_KEY = "DEFAULT_IN_MEMORY_CACHE_KEY";

    private static CacheManager instance;

    private final Map<String, CacheEntry> caches = new LinkedHashMap<>();

    private CacheManager() {
        caches.put(DEFAULT_IN_MEMORY_CACHE_KEY, new MemoryCache(DEFAULT_IN_MEMORY_CACHE_KEY));
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized CacheEntry get(String key) {
        return caches.get(key);
    }

    /**
     * Registers a memory cache under memoryKey holding the values of the disk cache, each under the
     * key the adapter gives it. An existing memory cache is kept; a missing disk cache gives an
     * empty one.
     */
    public synchronized CacheEntry createFromDisk(String diskKey, String memoryKey, KeyAdapter adapter) {
        CacheEntry memory = caches.get(memoryKey);
        if (memory == null) {
            memory = new MemoryCache(memoryKey);
            CacheEntry disk = caches.get(diskKey);
            if (disk != null) {
                for (Object value : disk.values()) {
                    memory.put(adapter.getKey(value), value);
                }
            }
            caches.put(memoryKey, memory);
        }
        return memory;
    }

    /** Replaces the contents of {@code to} with the values of {@code from}, keyed by the adapter. */
    public void persist(CacheEntry from, CacheEntry to, KeyAdapter adapter) {
        to.clear();
        for (Object value : from.values()) {
            to.put(adapter.getKey(value), value);
        }
    }

    /** Unregisters the cache named key and returns it, or null when none was registered. */
    public synchronized CacheEntry remove(String key) {
        return caches.remove(key);
    }

    /** Empties the cache and unregisters it wherever it is registered. */
    public synchronized void removeEntry(CacheEntry cache) {
        cache.clear();
        Iterator<CacheEntry> iterator = caches.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == cache) {
                iterator.remove();
            }
        }
    }

    /** Empties every registered cache; the caches stay registered. */
    public synchronized void clear() {
        for (CacheEntry cache : caches.values()) {
            cache.clear();
        }
    }

    /** Gives the key a value is stored under when it is copied between caches. */
    public abstract static class KeyAdapter {
        public abstract Object getKey(Object entry);
    }
}
