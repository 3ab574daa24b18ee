package app.chat.cache;

import app.helpers.common.AppHelpers;

public class ChatCacheCleaner implements Runnable {
    @Override
    public void run() {
        // Failures are logged, so a failed clear never escapes run().
        try {
            ChatCache.clear();
        } catch (Exception e) {
            AppHelpers.logExceptionMessage(e, AppHelpers.messageBuilder("failed to clean chat cache "), "IBG-BR");
        }
    }
}
