package app.cache.base;

/**
 * Represents configuration options for a cache task.
 */
public interface CacheOptions {
}
