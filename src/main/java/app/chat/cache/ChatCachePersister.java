/*
 * Looks up both chat cache entries by name and hands them to the cache manager, with a key adapter
 * that keys each chat by its id; the outcome is only logged at debug level.
 */
package app.chat.cache;

import app.core.storage.cache.manager.CacheEntry;
import app.core.storage.cache.manager.CacheManager;
import app.media2.CoreUtils;

/**
 * Persists the chats memory cache into the chats disk cache.
 */
public class ChatCachePersister implements Runnable {

    @Override
    public void run() {
        CacheEntry memory = CacheManager.getInstance().get("chats_memory_cache");
        CacheEntry snapshot = CacheManager.getInstance().get("chats_disk_cache");

        String message = null;
        // Persisting needs both entries; if either lookup returns null, nothing is written and the
        // same "was null" message is logged in both cases.
        if (memory != null && snapshot != null) {
            CacheManager.getInstance().persist(memory, snapshot, new ChatDiskKeyAdapter());
            message = "Chats memory cache had been persisted on-disk";
        } else {
            message = "Chats memory cache was null";
        }

        CoreUtils.logDebug("IBG-BR", message);
    }
}
