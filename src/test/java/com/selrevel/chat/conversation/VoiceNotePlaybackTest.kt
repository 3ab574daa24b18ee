package com.selrevel.chat.conversation

import com.selrevel.assertShownWithSize
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.anim.defaultDuration
import app.chat.inbox.InboxAdapter
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.backend.BackendStandIn

/** A received voice note: play starts it from its address and counts the seconds played; pause pauses it. */
@RunWith(RobolectricTestRunner::class)
class VoiceNotePlaybackTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; reset it first, then stop the server.
        defaultDuration = 0L
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the inbox and taps its one conversation; returns that conversation's message list. */
    private fun openTheConversation(): RecyclerView {
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val rows = inbox.binding.conversationsRecycler
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val conversationImage = (rows.findViewHolderForAdapterPosition(0) as InboxAdapter.ConversationsViewHolder).binding.conversationImage
        assertShownWithSize(conversationImage)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        conversationImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (host.childFragmentManager.primaryNavigationFragment as ConversationFragment).binding.conversationRecycler
    }

    @Test
    fun playsAndPausesAReceivedVoiceNote() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val note = backend.baseUrl() + "media/dm/hello.m4a"
        // Ann's message opens the conversation (else Bob's note would be a request); Bob answers with a 12 s note.
        backend.sendDirectMessage("ann@example.test", "bob@example.test", "Call me?")
        backend.sendVoiceNote("bob@example.test", "ann@example.test", note, 12.0)
        // The device's media player knows the note as a 12 s clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note), ShadowMediaPlayer.MediaInfo(12_000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val messages = openTheConversation()
        idleUntil { messages.adapter?.itemCount == 2 }
        assertShownWithSize { messages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.play_button) }
        val row = messages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("00:12", row.findViewById<TextView>(R.id.audio_time).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row.findViewById<View>(R.id.play_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val player = players.single()
        assertEquals(DataSource.toDataSource(note), shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pause_button).visibility)
        // The label counts the seconds being played, the first one at once.
        assertEquals("00:01", row.findViewById<TextView>(R.id.audio_time).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:03", row.findViewById<TextView>(R.id.audio_time).text.toString())

        row.findViewById<View>(R.id.pause_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).state)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.play_button).visibility)
    }

    @Test
    fun aNoteStoppedByAnotherDoesNotLaterRewindThePausedOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val first = backend.baseUrl() + "media/dm/first.m4a"
        val second = backend.baseUrl() + "media/dm/second.m4a"
        backend.sendDirectMessage("ann@example.test", "bob@example.test", "Call me?")
        backend.sendVoiceNote("bob@example.test", "ann@example.test", first, 12.0)
        backend.sendVoiceNote("bob@example.test", "ann@example.test", second, 12.0)
        for (note in listOf(first, second)) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note), ShadowMediaPlayer.MediaInfo(12_000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val messages = openTheConversation()
        // The screen loads the conversation as its view is made and again as it resumes, a moment later, each time
        // with a new list adapter: the notes are played in the second.
        idleUntil { messages.adapter?.itemCount == 3 }
        val firstAdapter = messages.adapter
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { messages.adapter !== firstAdapter && messages.findViewHolderForAdapterPosition(1) != null }
        // The newest message is at position 0: the second note; the first note is above it.
        fun tap(position: Int, button: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            messages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The first note plays, the second one stops it; the second is paused 2 s in, and resumed after the
        // first note's 12 s would have ended.
        tap(1, R.id.play_button)
        tap(0, R.id.play_button)
        tap(0, R.id.pause_button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        tap(0, R.id.play_button)
        assertEquals(DataSource.toDataSource(second), shadowOf(players.last()).dataSource)
        // It goes on from the 2 s where it was paused, not from the start.
        assertTrue(players.last().currentPosition >= 2000)
    }
}
