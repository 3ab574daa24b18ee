package app.chat.cache;

import app.core.storage.cache.manager.CacheManager;

/**
 * chat disk key adapter. used when the chats memory cache
 * is persisted on disk.
 */
public class ChatDiskKeyAdapter extends CacheManager.KeyAdapter {
    @Override
    public Object getKey(Object entry) {
        // Disk cache entries must be chat models, or this cast throws.
        return ((com.instabug.chat.model.Chat) entry).id;
    }
}
