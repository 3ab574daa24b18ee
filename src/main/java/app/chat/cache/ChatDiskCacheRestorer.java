package app.chat.cache;

import java.util.List;

import app.core.storage.cache.manager.CacheEntry;
import app.core.storage.cache.manager.CacheManager;

/**
 * Reloads the chats disk cache, putting every chat back
 * under its own key.
 */
public class ChatDiskCacheRestorer implements Runnable {

    @Override
    public void run() {
        CacheEntry snapshot = CacheManager.getInstance().get("chats_disk_cache");

        // if on-disk snapshot is available
        if (snapshot != null) {

            // The values are read before clearing so each chat can be put back under its key.
            List<Object> chats = (List<Object>) snapshot.values();

            snapshot.clear();

            // An empty snapshot stays empty; a non-chat entry throws here.
            for (Object chat : chats) {
                snapshot.put(((com.instabug.chat.model.Chat) chat).id, chat);
            }
        }
    }
}
