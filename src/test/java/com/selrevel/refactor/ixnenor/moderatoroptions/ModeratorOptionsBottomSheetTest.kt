package com.selrevel.refactor.ixnenor.moderatoroptions

import android.view.View
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** The room's master moderator opens the moderator options from the raise-hand button and turns hand raising off. */
@RunWith(RobolectricTestRunner::class)
class ModeratorOptionsBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theMasterModeratorTurnsHandRaisingOff() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // Bob created the room, so he opens it as its master moderator.
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")

        live.room.binding!!.plain.performClick()
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.moderatorOptionsBottomSheet })
        lateinit var sheet: ModeratorOptionsBottomSheet
        // Found by type among the host's children and held through also; waiting for resumed makes
        // requireView safe.
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is ModeratorOptionsBottomSheet } as ModeratorOptionsBottomSheet?)
                ?.also { sheet = it }?.isResumed == true
        })
        val offButton = sheet.requireView().findViewById<View>(R.id.off_btn)
        // For the master moderator, the sheet offers turning hand raising off but does not offer
        // moving himself to the audience.
        assertEquals(View.VISIBLE, offButton.visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.move_to_audience).visibility)

        offButton.performClick()
        // The server's stored status must become 2 first, and then the room fragment's own room
        // object must follow.
        assertTrue(live.idleUntil { backend.raiseHandStatus("jazz-club") == 2 })
        assertTrue(live.idleUntil { live.room.getRoom().raise_hand_status == 2 })
        // The sheet closes back to the live room once the change is done.
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.lantaRenWithServiceFragment })
    }
}
