package app.chat.cache;

import app.core.safe.ValueTask;
import app.core.storage.cache.manager.CacheManager;
import app.core.storage.cache.manager.MemoryCache;

/**
 * Chat memory cache provider. if no chat memory cache was found
 * a new one is created from the disk cache with a key adapter
 * for chat purposes
 */
public class ChatMemoryCacheProvider implements ValueTask {
    /**
     * Only the first call builds the memory cache from the disk cache; later calls reuse it.
     */
    @Override
    public Object run() {

        if (CacheManager.getInstance().get("chats_memory_cache") == null) {
            CacheManager.getInstance().createFromDisk("chats_disk_cache", "chats_memory_cache",
                    new ChatMemoryKeyAdapter());
        }

        // The cast fails if another cache type was stored under this name.
        return (MemoryCache) CacheManager.getInstance().get("chats_memory_cache");
    }
}
