package app.core.storage.cache.manager;

import java.util.List;

/**
 * A named cache registered with {@link CacheManager}: values stored under keys.
 */
public abstract class CacheEntry {

    /** The name the cache is registered under. */
    public final String key;

    protected CacheEntry(String key) {
        this.key = key;
    }

    public abstract Object get(Object key);

    /** Stores the value under the key and returns the value it replaced, or null. */
    public abstract Object put(Object key, Object value);

    /** Removes the value stored under the key and returns it, or null when there was none. */
    public abstract Object delete(Object key);

    public abstract List<Object> values();

    public abstract void clear();
}
