package app.core.storage.cache.manager;

/**
 * Key adapter of the user attributes memory cache: it holds a single value, read under "attrs".
 */
public class InMemoryCache extends CacheManager.KeyAdapter {

    @Override
    public Object getKey(Object entry) {
        return "attrs";
    }
}
