package com.selrevel.refactor.ixnenor.lovehistory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Tapping the live room's user count opens the room's love history, which lists who gave loves; back returns to the room. */
@RunWith(RobolectricTestRunner::class)
class LoveHistoryRoomFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theUserCountOpensTheRoomsLoveHistory() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // Bob gives 40 loves, so the history has a row whose username is "Bob".
        backend.giveRoomLoves("jazz-club", "bob@example.test", 40)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        assertShownWithSize(live.room.binding!!.txtHeader)
        live.room.binding!!.txtHeader.performClick()
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.loveHistoryRoomFragment })
        lateinit var history: LoveHistoryRoomFragment
        // Finds the history fragment by type among the nav host's children and keeps it through
        // also; waiting for resumed makes sure its binding is ready.
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is LoveHistoryRoomFragment } as LoveHistoryRoomFragment?)
                ?.also { history = it }?.isResumed == true
        })
        val list: RecyclerView = history.binding.itemList
        assertTrue(live.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Items can arrive before a layout pass creates row views, so the view holder gets its own
        // wait.
        assertTrue(live.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bob", row.findViewById<TextView>(R.id.username).text.toString())
        assertShownWithSize(row)

        assertShownWithSize(history.binding.backImage)
        history.binding.backImage.performClick()
        // Back pops the nav stack to the live room destination.
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.lantaRenWithServiceFragment })
    }
}
