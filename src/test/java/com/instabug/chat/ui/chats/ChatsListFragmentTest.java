/*
 * A single Robolectric test that checks that the chats list fetches again from the local server
 * each time its activity comes back on screen. One chat is seeded, the chat plugin is registered
 * and the cache is awaited; the chats activity is then built from the intent that ChatLauncher
 * records, and the test confirms that the list fragment is shown with one row. The activity is
 * then paused and stopped, a second chat is added to the server, and after start and resume the
 * test waits for two rows.
 */
package com.instabug.chat.ui.chats;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.chat.ChatPlugin;
import com.instabug.chat.ui.ChatActivity;
import com.selrevel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat2.ChatLauncher;
import app.sdk.chat.cache.ChatCache;
import sdk.core.app.features.plugins.PluginRegistry;
import standin.sdkserver.SdkServerStandIn;

/** The chats list that ChatLauncher opens asks the SDK's server again each time it comes back on screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatsListFragmentTest {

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
    public void aChatTheServerGetsWhileTheListIsAwayShowsWhenItComesBack() throws Exception {
        server.putChat("{\"id\":\"c1\",\"sender_name\":\"Support\",\"last_message\":\"Hi\",\"unread_count\":1}");
        PluginRegistry.register(new ChatPlugin(), context);
        await(() -> !ChatCache.getChats().isEmpty());

        new ChatLauncher().run();
        // run() only records a start intent under Robolectric, so the activity is built from that
        // intent.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.instabug_fragment_container) instanceof ChatsListFragment);
        ListView list = controller.get().findViewById(R.id.instabug_lst_chats);
        await(() -> list.getAdapter().getCount() == 1);

        // The second chat is added while the activity is stopped, so only a fetch triggered by
        // coming back on screen can bring the list from 1 row to 2.
        controller.pause().stop();
        server.putChat("{\"id\":\"c2\",\"sender_name\":\"Billing\",\"last_message\":\"Refund sent\",\"unread_count\":1}");
        controller.start().resume();
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }
}
