package com.selrevel.refactor.ixnenor.pingpeople

import android.content.ClipboardManager
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LabelContainerBinding
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** The live room's ping button lists the people who follow the user and whom the user follows; tapping one invites them to the room; copying the room link says so at the top. */
@RunWith(RobolectricTestRunner::class)
class SelectPeopleDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun thePingButtonInvitesAMutualFollowerToTheRoom() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // Ann and Bob follow each other, while Ann follows Cid only one way, so the list holds Bob
        // alone: a count of 1.
        backend.follow("ann@example.test", "bob@example.test")
        backend.follow("bob@example.test", "ann@example.test")
        backend.follow("ann@example.test", "cid@example.test")
        backend.addExclusiveRoom("ann@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val list = openPing(live).binding.itemsList
        assertTrue(live.idleUntil { list.adapter?.itemCount == 1 })
        assertTrue(live.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The cast to UserViewHolder gives access to the row's binding for its label and button.
        val bob = list.findViewHolderForAdapterPosition(0) as UserAdapter.UserViewHolder
        assertEquals("Bob", bob.binding.label.text.toString())
        // Not invited yet: the row shows the add button, not the added mark.
        assertEquals(View.GONE, bob.itemView.findViewById<View>(R.id.img_added).visibility)

        assertShownWithSize(bob.binding.imageOne)
        // This tap should record an invite on the backend for the room.
        bob.binding.imageOne.performClick()
        assertTrue(live.idleUntil { backend.roomInvites("jazz-club").isNotEmpty() })
        // Exactly one invite, carrying Bob's account id from the backend.
        assertEquals(listOf(backend.accountId("bob@example.test")), backend.roomInvites("jazz-club"))
    }

    @Test
    fun copyingTheRoomLinkSaysSoAtTheTop() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addExclusiveRoom("ann@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        // The sheet's searchIcon view is the copy-link action here.
        val copyLink = openPing(live).binding.searchIcon
        assertShownWithSize(copyLink)
        copyLink.performClick()

        lateinit var top: TopNotificationDialog
        // The top notification is a child of the room fragment, not of the nav host, so it is
        // looked up there.
        assertTrue(live.idleUntil {
            (live.room.childFragmentManager.fragments.firstOrNull { it is TopNotificationDialog } as TopNotificationDialog?)
                ?.also { top = it }?.isResumed == true
        })
        // The dialog's binding is read back from its root view, which the non-null assertion
        // requires to be data-bound.
        val label = DataBindingUtil.getBinding<LabelContainerBinding>(top.requireView())!!.label
        assertEquals(live.activity.getString(R.string.copied_clipboard), label.text.toString())
        val clipboard = live.activity.getSystemService(ClipboardManager::class.java)
        // Only checks that the clip holds some text, not which link.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.isNotEmpty())
    }

    /**
     * Shared by both tests: asserts that the ping button is shown, taps it, waits for the
     * destination and then for the resumed dialog.
     */
    private fun openPing(live: LiveRoomFixture): SelectPeopleDialog {
        assertShownWithSize(live.room.binding!!.imageTwo)
        live.room.binding!!.imageTwo.performClick()
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.pingPeopleBottomSheet })
        lateinit var dialog: SelectPeopleDialog
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is SelectPeopleDialog } as SelectPeopleDialog?)
                ?.also { dialog = it }?.isResumed == true
        })
        return dialog
    }
}
