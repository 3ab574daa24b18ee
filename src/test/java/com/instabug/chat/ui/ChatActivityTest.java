/*
 * A single Robolectric test that walks from show() through the prompt's conversations option into
 * the chats activity. Before that, one chat is placed on the local server, the chat plugin is
 * registered, and the test waits until the chat cache holds the chat, so both the prompt and the
 * list have something to show. The test then checks the prompt's options, follows the recorded
 * start intents to the chats activity, and checks the title, the row's contents, the chat id that
 * a tap selects, and that the toolbar's left button finishes the activity.
 */
package com.instabug.chat.ui;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.selrevel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sdk.chat.cache.ChatCache;
import sdk.core.app.features.plugins.PluginRegistry;
import standin.sdkserver.SdkServerStandIn;

/** The prompt's chats option opens the user's chats, listed from the SDK's server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * JUnit makes a new instance for each test, so this server lives for one test only; tearDown
     * stops it.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theChatsOptionOpensTheChatsFromTheServerAndATapPicksOne() throws Exception {
        server.putChat("{\"id\":\"c1\",\"sender_name\":\"Support\",\"last_message\":\"We fixed the upload\",\"unread_count\":2}");
        // Registration is followed by a poll on the cache, because the chats arrive from the
        // server in the background.
        PluginRegistry.register(new ChatPlugin(), context);
        await(() -> !ChatCache.getChats().isEmpty());

        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list);
        // The prompt must list five options, and the one at position 3 is compared with the
        // conversations string before it is tapped.
        assertEquals(5, options.getAdapter().getCount());
        assertEquals(context.getString(R.string.instabug_str_conversations), ((InstabugDialogItem) options.getAdapter().getItem(3)).a);
        options.performItemClick(options.getAdapter().getView(3, null, options), 3, 3);

        // The chats activity may start after a background step, so the queue of started intents is
        // peeked at repeatedly without consuming it: a leading intent back to the prompt is
        // removed, and polling stops once the head of the queue is the chats activity.
        await(() -> {
            Intent next = shadowOf(context).peekNextStartedActivity();
            if (next != null && InstabugDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(context).getNextStartedActivity(); // the intent that closes the prompt
                next = shadowOf(context).peekNextStartedActivity();
            }
            return next != null && ChatActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The intent that the await found at the head of the queue is consumed here.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity chats = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.instabug_str_conversations),
                ((TextView) chats.findViewById(R.id.instabug_fragment_title)).getText().toString());
        ListView list = chats.findViewById(R.id.instabug_lst_chats);
        // The list's adapter may fill after setup, so the test waits for exactly the one seeded
        // chat.
        await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Support", ((TextView) row.findViewById(R.id.instabug_txt_chat_sender)).getText().toString());
        // The seeded unread_count of 2 must be shown as the text "2".
        assertEquals("2", ((TextView) row.findViewById(R.id.instabug_txt_chat_unread)).getText().toString());
        list.performItemClick(row, 0, 0);
        // Tapping the row records the id of the seeded chat on the activity.
        assertEquals("c1", chats.selectedChatId);

        // The toolbar's left button must finish the activity.
        chats.findViewById(R.id.instabug_btn_toolbar_left).performClick();
        assertTrue(chats.isFinishing());
    }
}
