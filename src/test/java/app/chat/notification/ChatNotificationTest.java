/*
 * Exercises the chat notification path from server to screen: setUp seeds the server with one
 * chat, registers ChatPlugin and waits until ChatCache holds it, and each test then puts a newer
 * message for that chat on the server and has the chats listed again. With no activity in front, a
 * restarted session posts a system notification whose intent opens the chat and clears it. With
 * ChatActivity in front, an in-app banner shows, and its reply button opens the chat and sends a
 * read request for the newest message. tearDown lets the chats and session executors finish before
 * the server stops.
 */
package app.chat.notification;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.chat.ChatPlugin;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.chat.ui.chat.ChatFragment;
import com.selrevel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import app.core.CoreState;
import app.sdk.chat.cache.ChatCache;
import app.session.sync.SessionController;
import sdk.core.app.features.plugins.PluginRegistry;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/** The team's new message in a chat notifies the user; opening that chat, or replying, handles it. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    /**
     * Same chat id c1 as the seeded chat, but a later time, 200 against 100, a new last message id
     * m2 and two unread instead of one.
     */
    private static final String NEW_MESSAGE = "{\"id\":\"c1\",\"sender_name\":\"Support\",\"last_message\":\"We fixed the upload\","
            + "\"last_message_id\":\"m2\",\"last_message_at\":200,\"unread_count\":2}";

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server.start();
        // Clearing the static instance makes the next use build a new helper, so none carries over
        // from an earlier test.
        NotificationHelper.instance = null;
        // Emptied first so the wait below passes only once this setup's listing has filled the
        // cache.
        ChatCache.clear();
        server.putChat("{\"id\":\"c1\",\"sender_name\":\"Support\",\"last_message\":\"How can we help?\",\"last_message_at\":100,\"unread_count\":1}");
        PluginRegistry.register(new ChatPlugin(), context);
        // Registering the plugin lists the chats; going on only once the seeded chat is cached
        // makes each test's message a change against it.
        await(() -> !ChatCache.getChats().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        // the chats' refresh and the session's sync, still on their way, end before the server stops
        BackgroundExecutor.getSingleThreadExecutor("network-CHATS").submit(() -> { }).get();
        // get() returns once the empty task ran, after the tasks queued ahead of it on that
        // executor, so no request outlives the server.
        BackgroundExecutor.getSingleThreadExecutor(SessionController.EXECUTOR).submit(() -> { }).get();
        server.stop();
    }

    @Test
    public void aNewMessageInTheBackgroundIsASystemNotificationAndOpeningItsChatCancelsIt() throws Exception {
        // The shadow exposes the notifications posted through the system service.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        server.putChat(NEW_MESSAGE);
        // the app comes to the front again: a new session lists the chats
        SessionController sessions = SessionController.getInstance(context);
        sessions.stop();
        sessions.start();
        // One notification for the one chat with a new message; its text is that message.
        await(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("We fixed the upload", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent gives the intent inside the notification's PendingIntent, so the activity
        // starts as a tap would start it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        // Idling the main looper lets the fragment transaction finish so the conversation sits in
        // the container.
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment conversation = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        assertEquals("c1", conversation.chatId);
        // Opening chat c1 cancelled its system notification.
        assertEquals(0, notifications.size());
    }

    @Test
    public void aNewMessageWhileTheAppIsInFrontShowsOverItAndReplyOpensTheChatAndMarksItRead() throws Exception {
        server.putChat(NEW_MESSAGE);
        // the chats list comes to the front: its session lists the chats
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, ChatActivity.buildIntent(context)).setup().get();
        // The banner is looked up on each check since it may not exist yet; the test goes on once
        // it exists and is visible.
        await(() -> activity.findViewById(R.id.instabug_in_app_notification) != null
                && activity.findViewById(R.id.instabug_in_app_notification).getVisibility() == View.VISIBLE);
        View shown = activity.findViewById(R.id.instabug_in_app_notification);
        assertEquals("We fixed the upload", ((TextView) shown.findViewById(R.id.senderMessageTextView)).getText().toString());
        // The sender line is the sender name followed by the app name in parentheses.
        assertEquals("Support (" + context.getString(R.string.app_name) + ")",
                ((TextView) shown.findViewById(R.id.senderNameTextView)).getText().toString());

        shown.findViewById(R.id.replyButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // Reply starts an activity whose chat id extra is c1.
        assertEquals("c1", started.getStringExtra(ChatActivity.EXTRA_CHAT_ID));
        await(() -> server.chatReads("c1").size() == 1);
        // The read request for c1 names m2, the newest message id in NEW_MESSAGE.
        assertEquals("m2", server.chatReads("c1").get(0).getString("message_id"));
        // Once the banner is handled, the shared state no longer marks an in-app notification as
        // shown.
        assertFalse(CoreState.getInstance().inAppNotificationShown);
    }
}
