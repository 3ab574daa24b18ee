/*
 * The first test builds the LantaRenService from the intent that the room started, and sets up a
 * second RTM client standing for Ann's app. It sends a raisehand event into the room's channel and
 * waits for the hand icon on Ann's audience row. It then opens the RaiseHandDialog from that icon,
 * taps allow, and waits until Ann's client receives a message that parses as MOVE_TO_STAGE. The
 * other two tests open the room with Ann already listening. They change the audience directly
 * through the room fragment and read the names from the laid-out rows. The service controller is
 * kept in a field so tearDown can destroy it after every test.
 */
package com.selrevel.refactor.ixnenor.raisehanddialog

import android.graphics.Rect
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.animation.love.AudienceAdapter
import app.chat.listeners.JsonParser
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.tapWord
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import standin.backend.BackendStandIn

/** A listener's raised hand shows on the moderator's audience row; its dialog's accept invites the listener to the stage. */
@RunWith(RobolectricTestRunner::class)
class RaiseHandDialogTest {

    private val backend = BackendStandIn().start()

    /**
     * Set only by the test that starts the service; tearDown calls destroy on it only when it is
     * non-null.
     */
    private var voiceService: ServiceController<LantaRenService>? = null

    @After
    fun tearDown() {
        // the service answers "check" broadcasts until it is destroyed, for the tests that run after this one too
        voiceService?.destroy()
        backend.stop()
    }

    @Test
    fun acceptingARaisedHandInvitesTheListenerToTheStage() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // Ann is in the room as a listener before Bob, its owner, opens it.
        backend.joinRoom("jazz-club", "ann@example.test")
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")
        val voice = live.startedServices.last { it.component?.className == LantaRenService::class.java.name }
        // The intent is the last LantaRenService start the fixture captured; also keeps the
        // controller for tearDown, and get returns the running instance.
        val service = Robolectric.buildService(LantaRenService::class.java, voice).create().startCommand(0, 1).also { voiceService = it }.get()

        // Ann's own app, in the room's channel: it raises her hand and hears what moderators send her.
        val ann = backend.accountId("ann@example.test").toString()
        // Collects the text of every peer message sent to Ann's client.
        val received = mutableListOf<String>()
        val client = RtmClient.createInstance(ApplicationProvider.getApplicationContext(), "", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: RtmMessage, peerId: String) { received += message.text }
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>) {}
            override fun onTokenPrivilegeWillExpire() {}
        })
        // Logs in under Ann's account id, so messages that moderators address to her reach
        // onMessageReceived.
        client.login(null, ann, null)
        val channel = client.createChannel("jazz-club", object : RtmChannelListener {
            override fun onMemberCountUpdated(count: Int) {}
            override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>) {}
            override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {}
            override fun onMemberJoined(member: RtmChannelMember) {}
            override fun onMemberLeft(member: RtmChannelMember) {}
        })!!
        // Joins the channel named after the room.
        channel.join(null)
        // the room's service is in the channel too
        assertTrue(live.idleUntil { service.getAgoraRtm().channel != null })
        // user_id is Ann's account id, which is how annRow later finds her among the audience
        // users.
        channel.sendMessage(client.createMessage("""{"type":"raisehand","data":{"id":1,"user_id":$ann,"avatar":"","name":"Ann","fullname":"Ann"}}"""), null)

        val list = live.room.binding!!.guideContent.postsList
        // Finds Ann by id in the adapter's users; returns null while she is absent or her row has
        // not been laid out.
        fun annRow(): AudienceAdapter.AudienceViewHolder? {
            val at = live.room.userAudienceAdapter.users.indexOfFirst { it.id.toString() == ann }
            return if (at < 0) null else list.findViewHolderForAdapterPosition(at) as AudienceAdapter.AudienceViewHolder?
        }
        // A visible logoImage on her row is the raised-hand mark this test waits for.
        assertTrue(live.idleUntil { annRow()?.binding?.logoImage?.visibility == View.VISIBLE })
        val hand = annRow()!!.binding.logoImage
        assertShownWithSize(hand)
        // getGlobalVisibleRect returns true only when some part of the view lies within the
        // visible screen area.
        assertTrue("Ann's raised hand is inside the room's shown part", hand.getGlobalVisibleRect(Rect()))
        hand.performClick()
        lateinit var dialog: RaiseHandDialog
        assertTrue(live.idleUntil {
            (live.room.childFragmentManager.fragments.firstOrNull { it is RaiseHandDialog } as RaiseHandDialog?)?.also { dialog = it }?.isResumed == true
        })
        // Taps the view in the dialog that shows the allow label text.
        tapWord(dialog.requireView(), live.activity.getString(R.string.label_allow))

        // what Ann's app makes of the message it gets
        assertTrue(live.idleUntil { received.any { JsonParser.toRtmEvent(it).type == RTMEvent.EventTypes.MOVE_TO_STAGE } })
        // Accepting should also dismiss the dialog.
        assertTrue(live.idleUntil { !dialog.isAdded })
    }

    /**
     * Waits until Ann appears in the audience adapter, so the following tests start from a room
     * that shows one listener.
     */
    private fun openJazzClubWithAnnListening(): LiveRoomFixture {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        backend.joinRoom("jazz-club", "ann@example.test")
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")
        assertTrue(live.idleUntil { live.room.userAudienceAdapter.users.any { it.name == "Ann" } })
        return live
    }

    /**
     * Only id and name are set; the other AgoraUser fields keep their defaults.
     */
    private fun listener(id: Int, name: String) = AgoraUser().apply { this.id = id; this.name = name }

    /**
     * Reads the subtitle name from every position that has a laid-out view holder and skips the
     * positions that do not.
     */
    private fun shownAudience(live: LiveRoomFixture): List<String> {
        val list = live.room.binding!!.guideContent.postsList
        return live.room.userAudienceAdapter.users.indices.mapNotNull {
            (list.findViewHolderForAdapterPosition(it) as AudienceAdapter.AudienceViewHolder?)?.binding?.subtitleText?.text?.toString()
        }
    }

    @Test
    fun twoListenersComingInWithOneRoomUpdateBothShowInTheAudience() {
        val live = openJazzClubWithAnnListening()

        // Appends two listeners in a single list change and hands the whole list to
        // updateAudienceVisibility once, as one room update would.
        live.room.getRoom().audience_users = live.room.getRoom().audience_users + listOf(listener(901, "Cy"), listener(902, "Dan"))
        live.room.updateAudienceVisibility(live.room.getRoom().audience_users)

        // Passes only when Ann, Cy and Dan are all bound in visible rows.
        assertTrue(live.idleUntil { shownAudience(live).containsAll(listOf("Ann", "Cy", "Dan")) })
    }

    @Test
    fun aHandClearedForAListenerWhoHasLeftLeavesTheAudienceAsItIs() {
        val live = openJazzClubWithAnnListening()

        // 903 is not in the audience, and after clearing a hand for that id Ann's row is still
        // expected to show.
        live.room.userAudienceAdapter.clearRaisedHand(903)

        assertTrue(live.idleUntil { shownAudience(live).contains("Ann") })
    }
}
