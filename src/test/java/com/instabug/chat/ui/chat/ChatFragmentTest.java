/*
 * Robolectric tests of a single conversation: each test seeds one chat, c1, on the local server,
 * registers the chat plugin and waits for the cache to fill. openConversation opens the chats
 * activity, taps that chat and returns the conversation fragment. Tests write messages through
 * send and check the server's copy of the chat, the cache of pending messages, and how the list
 * draws team rows, user rows, action buttons and a voice player. One test shows that a refused
 * message is sent only once the session controller is stopped and started again, and it ends by
 * draining two background executors so that no request is still running when tearDown stops the
 * server.
 */
package com.instabug.chat.ui.chat;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.chat.ChatPlugin;
import com.instabug.chat.model.AudioState;
import com.instabug.chat.model.ChatMessage;
import com.instabug.chat.ui.ChatActivity;
import com.selrevel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.chat.ui.message.MessageListAdapter;
import app.media2.CoreUtils;
import app.sdk.chat.cache.ChatCache;
import app.session.sync.SessionController;
import sdk.core.app.features.plugins.PluginRegistry;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/** A chat tapped in the chats list opens its conversation; what is written there goes to the SDK's server. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server.start();
        // The cache is cleared before seeding, so the await below waits on this test's fetch and
        // not on a chat left over from an earlier test.
        ChatCache.clear();
        server.putChat("{\"id\":\"c1\",\"sender_name\":\"Support\",\"last_message\":\"How can we help?\",\"unread_count\":1}");
        PluginRegistry.register(new ChatPlugin(), context);
        await(() -> !ChatCache.getChats().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private ChatFragment openConversation() throws InterruptedException {
        // The activity is built from buildIntent instead of through the prompt, and it opens on
        // the chats list.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, ChatActivity.buildIntent(context)).setup().get();
        ListView chats = activity.findViewById(R.id.instabug_lst_chats);
        await(() -> chats.getAdapter().getCount() == 1);
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the container must hold the conversation fragment; the cast fails if the
        // tap showed anything else.
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    /**
     * Sets the text and taps send without waiting; each caller awaits whatever effect it expects.
     */
    private static void send(ChatFragment conversation, String text) {
        ((EditText) conversation.findViewById(R.id.instabug_edit_text_new_message)).setText(text);
        conversation.findViewById(R.id.instabug_btn_send).performClick();
    }

    @Test
    public void aTappedChatOpensItsConversationAndAMessageWrittenThereIsSent() throws Exception {
        ChatFragment conversation = openConversation();
        assertEquals("Support", ((TextView) conversation.findViewById(R.id.instabug_fragment_title)).getText().toString());

        send(conversation, "The upload works now, thanks");
        // A message counts as delivered only when the server holds it and the pending queue is
        // empty again.
        await(() -> server.chatMessages("c1").size() == 1 && ChatCache.getPendingMessages().isEmpty());
        assertEquals("The upload works now, thanks", server.chatMessages("c1").get(0).getString("body"));
        ListView messages = conversation.findViewById(R.id.instabug_lst_messages);
        await(() -> messages.getAdapter().getCount() == 1);
        assertEquals("The upload works now, thanks", ((ChatMessage) messages.getAdapter().getItem(0)).body);
        // The input field is emptied after a send.
        assertEquals("", ((EditText) conversation.findViewById(R.id.instabug_edit_text_new_message)).getText().toString());
    }

    @Test
    public void theMessageListShowsTheTeamsMessagesOnOneSideAndTheUsersOnTheOther() throws Exception {
        // The team message is seeded before the conversation opens, so it arrives with the first
        // load, carrying one action.
        server.addTeamMessage("c1", "{\"id\":\"m1\",\"body\":\"How can we help?\",\"sender_name\":\"Support\",\"messaged_at\":1700000000,"
                + "\"actions\":[{\"title\":\"Open the help center\",\"url\":\"https://help.example/upload\"}]}");
        ChatFragment conversation = openConversation();
        send(conversation, "The upload fails");
        ListView messages = conversation.findViewById(R.id.instabug_lst_messages);
        // The wait covers both list rows and both messages on the server: the seeded team message
        // and the user's new one.
        await(() -> messages.getAdapter().getCount() == 2 && server.chatMessages("c1").size() == 2);

        // The team's row and the user's row must report different view types: 1 for the first and
        // 0 for the second.
        assertEquals(1, messages.getAdapter().getItemViewType(0));
        View team = messages.getAdapter().getView(0, null, messages);
        assertEquals("How can we help?", ((TextView) team.findViewById(R.id.instabug_txt_message_body)).getText().toString());
        // The expected time text comes from the same formatting helper, applied to the seeded
        // messaged_at value.
        assertEquals(CoreUtils.formatDate(context, 1700000000),
                ((TextView) team.findViewById(R.id.instabug_txt_message_time)).getText().toString());
        // the team's action button opens its address
        Button action = (Button) ((LinearLayout) team.findViewById(R.id.instabug_message_actions_container)).getChildAt(0);
        assertEquals("Open the help center", action.getText().toString());
        // Tapping the action must start an activity whose data is the action's URL.
        action.performClick();
        assertEquals("https://help.example/upload", shadowOf(context).getNextStartedActivity().getData().toString());
        assertEquals(0, messages.getAdapter().getItemViewType(1));
        View mine = messages.getAdapter().getView(1, null, messages);
        assertEquals("The upload fails", ((TextView) mine.findViewById(R.id.instabug_txt_message_body)).getText().toString());
    }

    @Test
    public void aVoiceMessagePlaysOnATapAndPausesOnTheNext() throws Exception {
        String url = "http://localhost/voice.m4a";
        // ShadowMediaPlayer needs media info registered for a data source before it can be
        // prepared; here the duration is 60000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        server.addTeamMessage("c1", "{\"id\":\"m2\",\"body\":\"\",\"sender_name\":\"Support\",\"attachment_type\":\"audio\",\"attachment_url\":\"" + url + "\"}");
        ChatFragment conversation = openConversation();
        ListView messages = conversation.findViewById(R.id.instabug_lst_messages);
        await(() -> messages.getAdapter().getCount() == 1);
        // The audio row must report view type 5.
        assertEquals(5, messages.getAdapter().getItemViewType(0));
        ChatMessage voice = (ChatMessage) messages.getAdapter().getItem(0);
        View row = messages.getAdapter().getView(0, null, messages);

        row.findViewById(R.id.instabug_audio_attachment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is read from the adapter after the first tap and checked again after the
        // second.
        MediaPlayer player = ((MessageListAdapter) messages.getAdapter()).audioPlayer.c;
        assertEquals(AudioState.PLAYING, voice.audioState);
        assertTrue(player.isPlaying());

        // A second tap on the same row must set the state back to NONE and stop the player.
        row.findViewById(R.id.instabug_audio_attachment).performClick();
        assertEquals(AudioState.NONE, voice.audioState);
        assertFalse(player.isPlaying());
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        ChatFragment conversation = openConversation();
        send(conversation, "   ");
        // Nothing should be queued, so a short sleep and an idle give any wrongly started send
        // time to happen before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChatCache.getPendingMessages().isEmpty());
        assertTrue(server.chatMessages("c1").isEmpty());
    }

    @Test
    public void aMessageTheServerRefusedStaysPendingAndGoesWithTheNextSession() throws Exception {
        // The server will refuse the next message it receives.
        server.refuseMessages(1);
        ChatFragment conversation = openConversation();
        send(conversation, "Still there?");
        // The server's private refusedMessages counter is read by reflection; it drops to 0 once
        // the refused send has reached the server, and the idle then lets the result be handled on
        // the main thread.
        await(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(server, "refusedMessages") == 0); // the refused send reached the server
        shadowOf(Looper.getMainLooper()).idle();
        // The refused message stays in the pending queue, and the server keeps nothing.
        assertEquals(1, ChatCache.getPendingMessages().size());
        assertTrue(server.chatMessages("c1").isEmpty());

        // A new session: the chats' handler starts processing the pending messages.
        SessionController sessions = SessionController.getInstance(context);
        // Stopping and then starting the controller begins a new session, which is what sends the
        // pending message.
        sessions.stop();
        sessions.start();
        await(() -> server.chatMessages("c1").size() == 1 && ChatCache.getPendingMessages().isEmpty());
        assertEquals("Still there?", server.chatMessages("c1").get(0).getString("body"));
        // the chats' refresh and the session's sync, still on their way, end before the server stops
        BackgroundExecutor.getSingleThreadExecutor("network-CHATS").submit(() -> { }).get();
        BackgroundExecutor.getSingleThreadExecutor(SessionController.EXECUTOR).submit(() -> { }).get();
    }
}
