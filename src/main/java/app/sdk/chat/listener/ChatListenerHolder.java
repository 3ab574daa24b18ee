package app.sdk.chat.listener;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.sdk.chat.cache.ChatCache;

/**
 * Keeps the chat screens told of the server's chats while a session runs: refresh() asks the server
 * again and, once the chats are kept, runs each listener on the main thread; after dispose() (the
 * session finished) an answer still on its way is kept but told to nobody.
 */
public final class ChatListenerHolder {
    private static ChatListenerHolder instance;
    private final List<Runnable> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int generation;

    private ChatListenerHolder() {
    }

    public static synchronized ChatListenerHolder getInstance() {
        if (instance == null) {
            instance = new ChatListenerHolder();
        }
        return instance;
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public synchronized void refresh() {
        final int asked = ++generation;
        ChatCache.sync(new Runnable() {
            @Override
            public void run() {
                List<Runnable> told;
                synchronized (ChatListenerHolder.this) {
                    if (asked != generation) {
                        return;
                    }
                    told = new ArrayList<>(listeners);
                }
                for (Runnable listener : told) {
                    mainHandler.post(listener);
                }
            }
        });
    }

    public synchronized void dispose() {
        generation++;
    }
}
