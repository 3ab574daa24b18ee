/*
 * Exercises the live-room chat under Robolectric against a BackendStandIn backend.
 * openTheJazzClubAs seeds Ann, Bob and Bob's room, logs in, and opens IxneNorActivity for that
 * room. It then collects the services the app asks to start until ChatRoomService appears, and
 * creates and starts that service itself from the captured intent, since Robolectric only records
 * started services. openTheRoomChat then taps the room's chat icon and waits for ChatroomFragment
 * to become the nav host's primary fragment. Tests send text from the fragment's input or inject
 * messages through the backend. They then read the outcome from the message adapter, the chat room
 * DAO or the activity's started intents.
 */
package com.selrevel.refactor.post

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.chat.listeners.JsonParser
import app.chatroom.message.ChatroomMessageAdapter
import app.chatroom.model.ChatroomStatus
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.chatroom.services.ChatRoomService
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** In a joined live room the room's chat service connects the chat room, the chat button opens it, a message sent
 *  there is shown in the list and stored in the chat room database, another member's message arrives through the
 *  chat room's Pusher channel, and back returns to the live room. The room's host holds a member's message to open
 *  the panel that mutes the member. */
@RunWith(RobolectricTestRunner::class)
class ChatroomFragmentTest {

    /**
     * A new backend for each test instance, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls up to 500 times, sleeping 20 ms and moving the main looper's clock 20 ms each round,
     * about 10 s in all. idleFor also runs work scheduled with a delay inside that window. It
     * returns without failing on timeout, so the assertion or cast that follows reports the
     * failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    @Test
    fun messagesSentAndReceivedInTheRoomChatAreShownAndStored() {
        val (activity, host, chatService) = openTheJazzClubAs("ann@example.test")
        // This is the intent the room started and the one openTheJazzClubAs already used to start
        // the service.
        assertEquals("joinChatroom", chatService.getStringExtra("action"))

        val room = host.childFragmentManager.primaryNavigationFragment as LantaRenWithServiceFragment
        // imageOne is the room's chat icon. The wait and the assertion make sure it is shown
        // before it is clicked.
        idleUntil { room.binding!!.imageOne.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, room.binding!!.imageOne.visibility)
        room.binding!!.imageOne.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ChatroomFragment }
        assertEquals(R.id.chatroomFragment, host.navController.currentDestination?.id)

        val chat = host.childFragmentManager.primaryNavigationFragment as ChatroomFragment
        chat.binding.searchBar.inputField.setText("Hello room")
        // The test sends by clicking the search bar's titleText once inputField holds the text.
        chat.binding.searchBar.titleText.performClick()
        idleUntil { chat.messageAdapter!!.messages.any { it.text == "Hello room" } }

        // single() also checks that the sent message is the only one listed, so the room's chat
        // starts empty.
        val shown = chat.messageAdapter!!.messages.single()
        assertEquals("Hello room", shown.text)
        assertTrue(shown.ownMessage)
        // The DAO comes from the chat room use case's repository database. first() takes the
        // flow's current value for the shown message's id.
        val dao = chat.chatroomViewModel.chatroomUseCase.repository.chatroomDatabase.chatroomDao()
        assertEquals("Hello room", runBlocking { dao.getMessageLive(shown.id).first() }?.text)

        // Another member's message comes in through the chat room's Pusher channel.
        backend.sendChatroomMessage("bob@example.test", room.lantaRenViewModel.chatroomId!!, "Hi Ann")
        idleUntil { chat.messageAdapter!!.messages.any { it.text == "Hi Ann" } }
        val received = chat.messageAdapter!!.messages.last()
        assertEquals("Hi Ann", received.text)
        assertEquals("Bob", received.nickname)
        assertFalse(received.ownMessage)

        // Back leaves the chat for the live room, whose voice service is running.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activityManager = app.getSystemService(ActivityManager::class.java)
        // The shadow's running-services list gets one entry naming LantaRenService, so code that
        // asks ActivityManager for running services finds it.
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, LantaRenService::class.java)
        }))
        // Back goes through the activity's OnBackPressedDispatcher, as a system back would.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is LantaRenWithServiceFragment }
        assertEquals(R.id.lantaRenWithServiceFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theHostHoldsAMembersMessageToOpenTheMutePanel() {
        // Bob owns jazz-club as seeded, so logging in as Bob makes the viewer the room's host.
        val (_, host) = openTheJazzClubAs("bob@example.test")
        val (room, chat) = openTheRoomChat(host)

        backend.sendChatroomMessage("ann@example.test", room.lantaRenViewModel.chatroomId!!, "Hi Bob")
        idleUntil { chat.messageAdapter!!.messages.any { it.text == "Hi Bob" } }
        // The row position is taken from the adapter's list, so the view holder lookup below
        // matches the message.
        val position = chat.messageAdapter!!.messages.indexOfFirst { it.text == "Hi Bob" }
        val message = assertShownWithSize {
            (chat.binding.resultList.findViewHolderForAdapterPosition(position) as? ChatroomMessageAdapter.OtherMessageViewHolder)?.binding?.linearLayout
        }
        message.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the long press the stats panel is visible and the view model keeps the held
        // message as lastMessage.
        assertEquals(View.VISIBLE, chat.binding.sortPanel.statsLayout.visibility)
        assertEquals("Ann", chat.chatroomViewModel.lastMessage?.nickname)
    }

    @Test
    fun aLinkAfterTheTextOfARoomMessageOpensItsAddress() {
        val (activity, host) = openTheJazzClubAs("ann@example.test")
        val (_, chat) = openTheRoomChat(host)

        // The URL comes after the words. The shown message is expected to carry exactly one
        // ClickableSpan, covering only the URL.
        chat.binding.searchBar.inputField.setText("Listen http://jazz.test")
        chat.binding.searchBar.titleText.performClick()
        idleUntil { chat.messageAdapter!!.messages.any { it.text == "Listen http://jazz.test" } }
        val position = chat.messageAdapter!!.messages.indexOfFirst { it.text == "Listen http://jazz.test" }
        val text = assertShownWithSize {
            (chat.binding.resultList.findViewHolderForAdapterPosition(position) as? ChatroomMessageAdapter.SelfMessageViewHolder)?.binding?.actionText
        } as TextView
        val shown = text.text as Spanned
        val link = shown.getSpans(0, shown.length, ClickableSpan::class.java).single()
        assertEquals("http://jazz.test", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())
        // Calling onClick directly runs the span's action with the TextView that holds it.
        link.onClick(text)
        // Drains every queued started intent and keeps the last. last() fails if the click started
        // nothing.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://jazz.test", opened.dataString)
    }

    @Test
    fun aJoinForAnotherRoomFetchesThatRoomsChat() {
        // This test drives ChatRoomService with no activity. One message is seeded in each of two
        // chat rooms before Ann logs in.
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.sendChatroomMessage("bob@example.test", "chat-1", "Hi in room one")
        backend.sendChatroomMessage("bob@example.test", "chat-2", "Hi in room two")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Builds the join intent with the action, the chat room id, a presence channel name and
        // the Open status encoded by JsonParser. For example, join("chat-1") carries the channel
        // presence-chat-1.
        fun join(chatroomId: String) = Intent(app, ChatRoomService::class.java).putExtra("action", "joinChatroom")
            .putExtra("chatroomId", chatroomId).putExtra("channelNameAuidoRoom", "presence-$chatroomId")
            .putExtra("chatroomStatus", JsonParser.toStatusString(ChatroomStatus.Open))
        // create() then startCommand(0, 1) runs the service's create and start steps for the first
        // join, with start id 1.
        val service = Robolectric.buildService(ChatRoomService::class.java, join("chat-1")).create().startCommand(0, 1)
        val dao = service.get().chatroomUseCase.repository.chatroomDatabase.chatroomDao()
        // Message 1 is room one's, message 2 room two's.
        idleUntil { runBlocking { dao.getMessageLive(1).first() } != null }

        // The same service instance gets a second start, id 2, for the other room. Room two's
        // message is expected to be stored under id 2.
        service.withIntent(join("chat-2")).startCommand(0, 2)
        idleUntil { runBlocking { dao.getMessageLive(2).first() } != null }
        assertEquals("Hi in room two", runBlocking { dao.getMessageLive(2).first() }?.text)
    }

    /** Taps the open room's chat icon and returns the room and the chat it opens. */
    private fun openTheRoomChat(host: NavHostFragment): Pair<LantaRenWithServiceFragment, ChatroomFragment> {
        val room = host.childFragmentManager.primaryNavigationFragment as LantaRenWithServiceFragment
        idleUntil { room.binding!!.imageOne.visibility == View.VISIBLE }
        room.binding!!.imageOne.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ChatroomFragment }
        return room to host.childFragmentManager.primaryNavigationFragment as ChatroomFragment
    }

    /**
     * Seeds Ann, Bob and Bob's jazz-club room, logs in as [email], opens the room (audio and storage granted), waits
     * for the room to start ChatRoomService and starts the service with that intent. Returns the activity, its nav
     * host and the service's intent.
     */
    private fun openTheJazzClubAs(email: String): Triple<IxneNorActivity, NavHostFragment, Intent> {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login(email, "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both permissions are granted before the activity is built, so the room's permission
        // checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The name extra picks the room by the name it was seeded with.
        val intent = Intent(app, IxneNorActivity::class.java).putExtra("name", "jazz-club")
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val started = mutableListOf<Intent>()
        idleUntil {
            // nextStartedService hands out one recorded intent at a time. Each round drains all of
            // them into started, because ChatRoomService need not be the first service started.
            generateSequence { shadowOf(app).nextStartedService }.forEach { started += it }
            started.any { it.component?.className == ChatRoomService::class.java.name }
        }
        // single() fails if the room started ChatRoomService more than once.
        val chatService = started.single { it.component?.className == ChatRoomService::class.java.name }
        // Started by hand with start id 1, since the recorded intent alone does not run the
        // service.
        Robolectric.buildService(ChatRoomService::class.java, chatService).create().startCommand(0, 1)
        return Triple(activity, host, chatService)
    }
}
