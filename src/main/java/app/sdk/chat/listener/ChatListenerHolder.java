package app.sdk.chat.listener;

import android.os.Handler;
import android.os.Looper;

import com.instabug.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.notification.NotificationHelper;
import app.core.ContextProvider2;
import app.sdk.chat.cache.ChatCache;
import chat.listener.NewMessagesListener;

/**
 * Keeps the chat screens told of the server's chats while a session runs: refresh() asks the server
 * again and, once the chats are kept, runs each listener on the main thread; after dispose() (the
 * session finished) an answer still on its way is kept but told to nobody. The team's new messages
 * go to the open chat screens first (each keeps its own chat's); the rest are notified.
 */
public final class ChatListenerHolder {
    private static ChatListenerHolder instance;
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<NewMessagesListener> newMessagesListeners = new ArrayList<>();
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

    public synchronized void addNewMessagesListener(NewMessagesListener listener) {
        newMessagesListeners.add(listener);
    }

    public synchronized void removeNewMessagesListener(NewMessagesListener listener) {
        newMessagesListeners.remove(listener);
    }

    /** The team's messages that arrived (any thread): the open chats take theirs, the others are notified (main thread). */
    public void onNewMessages(final List<ChatMessage> arrived) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<NewMessagesListener> told;
                synchronized (ChatListenerHolder.this) {
                    told = new ArrayList<>(newMessagesListeners);
                }
                List remaining = new ArrayList<>(arrived);
                for (NewMessagesListener listener : told) {
                    remaining = listener.onNewMessagesReceived(remaining);
                }
                if (remaining != null && !remaining.isEmpty() && ContextProvider2.getContext() != null) {
                    NotificationHelper.getInstance().showNotification(ContextProvider2.getContext(), remaining);
                }
            }
        });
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
