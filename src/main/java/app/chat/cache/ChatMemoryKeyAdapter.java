package app.chat.cache;

import app.core.storage.cache.manager.CacheManager;

/**
 * Key adapter for the chats memory cache.
 */
public class ChatMemoryKeyAdapter extends CacheManager.KeyAdapter {

    @Override
    public Object getKey(Object entry) {
        // Memory cache entries must be chat models, or this cast throws.
        return ((com.instabug.chat.model.Chat) entry).id;
    }
}
