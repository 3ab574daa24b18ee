/*
 * Clears the chat cache as a Runnable, logging any exception rather than propagating it to
 * whatever thread runs the task.
 */
package app.chat.cache;

import app.media2.CoreUtils;
import app.sdk.chat.cache.ChatCache;

public class ChatCacheCleaner implements Runnable {
    @Override
    public void run() {
        try {
            ChatCache.clear();
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-BR", "failed to clean chat cache ", e);
        }
    }
}
