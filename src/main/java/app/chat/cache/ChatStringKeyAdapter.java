package app.chat.cache;

import app.sdk.chat.data.ChatKey;
import app.core.storage.cache.manager.CacheManager;

/**
 * Key adapter that maps an entry to its key as a string.
 */
public class ChatStringKeyAdapter extends CacheManager.KeyAdapter {

    @Override
    public Object getKey(Object entry) {
        // Entries must be ChatKey; the key is stored as its string form.
        return String.valueOf(((ChatKey) entry).key);
    }
}
