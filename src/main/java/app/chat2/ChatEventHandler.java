/*
 * Reacts to core events only while in-app messaging is enabled, choosing what to do from the
 * event's type string and then its value. Session start loads the chat cache and starts attachment
 * processing. Session end and network activation stop attachment processing and queue a
 * pending-chats sync on the background executor. Logout schedules a clear, and an encryption state
 * change re-keys the on-disk chat cache.
 */
package app.chat2;

import android.content.Context;

import com.instabug.library.Feature;

import app.sdk.chat.cache.ChatCacheLoader;
import app.chat.cache.ChatDiskCacheRestorer;
import app.sdk.chat.listener.ChatListenerHolder;
import app.sdk.chat.util.ShapeTemplates;
import app.core.FeatureFlags;
import app.capture.util.TypedValue2;
import threading.BackgroundExecutor;
import app.sdk.processing.AttachmentProcessor;

import io.reactivex.functions.Consumer;

/**
 * Handles the core events sent to the chat module:
 * encryption state, user log in and log out, invocation,
 * network and session.
 */
public class ChatEventHandler implements Consumer {

    public final Context context;

    public ChatEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object event) {
        // Callers must pass TypedValue2 events; any other type throws ClassCastException at this
        // cast.
        TypedValue2 core = (TypedValue2) event;
        // While the feature is not enabled, every event is dropped, including encryption state
        // changes.
        if (FeatureFlags.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED) {
            switch (core.type) {
                case "user":
                    if (core.value.equals("logged_in")) {
                        ChatListenerHolder.getInstance().refresh();
                    }

                    if (core.value.equals("logged_out")) {
                        ShapeTemplates.scheduleClear(0);
                    }
                    break;
                case "session":
                    if(core.value.equals("started")) {
                        // Loading runs on an executor obtained under the name
                        // "chats-cache-executor", not on the shared BackgroundExecutor used by the
                        // other cases.
                        BackgroundExecutor.getSingleThreadExecutor("chats-cache-executor").execute(new ChatCacheLoader(context));
                        ChatListenerHolder.getInstance().refresh();

                        AttachmentProcessor.startProcessing();
                    }

                    // Processing is cancelled before the sync is queued, and listeners are
                    // disposed right after queuing; the sync itself runs asynchronously, so it may
                    // still be running after dispose.
                    if (core.value.equals("finished")) {
                        AttachmentProcessor.cancelProcessing();

                        BackgroundExecutor.execute(new PendingChatsSender());

                        ChatListenerHolder.getInstance().dispose();
                    }
                    break;
                case "network":
                    if (core.value.equals("activated")) {

                        //pauses the processing job
                        AttachmentProcessor.cancelProcessing();

                        // Queues the same pending-chats sync as at session end, but listeners are
                        // refreshed here instead of disposed.
                        BackgroundExecutor.execute(new PendingChatsSender());

                        ChatListenerHolder.getInstance().refresh();
                    }
                    break;
                case "invocation":
                    if (core.value.equals("invoked")) {
                    }
                    break;
                case "encryption_state":
                    // Each restore rebuilds the disk snapshot keyed by chat id, and runs through
                    // BackgroundExecutor's instance rather than its static execute.
                    BackgroundExecutor.getInstance().execute(new ChatDiskCacheRestorer());
                    break;
            }
        }
    }
}
