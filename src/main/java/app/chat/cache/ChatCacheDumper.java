/*
 * Dumps the chat cache, then flushes BitmapRequest; if dumping throws, the flush is skipped and
 * the exception is only logged.
 */
package app.chat.cache;

import app.helpers.common.AppHelpers;

public class ChatCacheDumper implements Runnable {

    @Override
    public void run() {
        try {
            ChatCache.dump();
            BitmapRequest.flush();
        } catch (Exception e) {
            AppHelpers.logExceptionMessage(e, AppHelpers.messageBuilder("failed to dump chat cache "), "IBG-BR");
        }
    }
}
