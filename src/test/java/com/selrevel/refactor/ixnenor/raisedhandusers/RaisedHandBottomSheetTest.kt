package com.selrevel.refactor.ixnenor.raisedhandusers

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The moderator options' "manage raised hands" lists who has a hand up in the room. */
@RunWith(RobolectricTestRunner::class)
class RaisedHandBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theRaisedHandsListShowsWhoseHandIsUp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // The hand is raised before the room opens, so the list does not depend on any live
        // message.
        backend.raiseHand("jazz-club", "ann@example.test")
        // Bob owns the room, so the raise-hand button opens his moderator options.
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")

        assertShownWithSize(live.room.binding!!.plain)
        live.room.binding!!.plain.performClick()
        lateinit var options: ModeratorOptionsBottomSheet
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is ModeratorOptionsBottomSheet } as ModeratorOptionsBottomSheet?)
                ?.also { options = it }?.isResumed == true
        })
        assertShownWithSize(options.requireView().findViewById<View>(R.id.manage_raised_hand_users))
        options.requireView().findViewById<View>(R.id.manage_raised_hand_users).performClick()

        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.raisedHandBottomSheet })
        lateinit var sheet: RaisedHandBottomSheet
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is RaisedHandBottomSheet } as RaisedHandBottomSheet?)
                ?.also { sheet = it }?.isResumed == true
        })
        // The list is looked up by id inside the sheet's view rather than through a binding.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.raised_hand_users)
        assertTrue(live.idleUntil { list.adapter?.itemCount == 1 })
        assertTrue(live.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The cast to RaisedHandViewHolder exposes the row binding; its countText carries the
        // user's name.
        val ann = list.findViewHolderForAdapterPosition(0) as RaisedHandUsersAdapter.RaisedHandViewHolder
        assertShownWithSize(ann.itemView)
        assertEquals("Ann", ann.binding.countText.text.toString())
    }
    @Test
    fun aSearchMatchingNoRaisedHandKeepsTheSheetOpen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        backend.raiseHand("jazz-club", "ann@example.test")
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")
        // Skips the moderator options and passes the room name the sheet would otherwise receive
        // from them.
        live.host.navController.navigate(R.id.raisedHandBottomSheet, bundleOf("roomName" to "jazz-club"))
        lateinit var sheet: RaisedHandBottomSheet
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is RaisedHandBottomSheet } as RaisedHandBottomSheet?)
                ?.also { sheet = it }?.isResumed == true
        })
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.raised_hand_users)
        assertTrue(live.idleUntil { list.adapter?.itemCount == 1 })

        // "Zed" matches no raised-hand name, so the filtered list drops to zero rows.
        sheet.requireView().findViewById<EditText>(R.id.search).setText("Zed")
        assertTrue(live.idleUntil { list.adapter?.itemCount == 0 })
        // One more idle so that anything posted after the list emptied, such as a navigation, runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is still the current destination even though it shows nothing.
        assertEquals(R.id.raisedHandBottomSheet, live.host.navController.currentDestination?.id)
    }
}
