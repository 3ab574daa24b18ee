package app.sdk.chat.util;

import android.os.Handler;
import android.os.Looper;

import app.sdk.chat.cache.ChatCache;
import threading.BackgroundExecutor;

/** The chat module's helpers. */
public final class ShapeTemplates {

    private ShapeTemplates() {
    }

    /** Forgets the kept chats and unsent messages after delayMs, on the chats cache's executor. */
    public static void scheduleClear(long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BackgroundExecutor.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
                    @Override
                    public void run() {
                        ChatCache.clear();
                    }
                });
            }
        }, delayMs);
    }
}
