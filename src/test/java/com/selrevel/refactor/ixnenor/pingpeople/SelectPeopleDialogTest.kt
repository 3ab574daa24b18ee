package com.selrevel.refactor.ixnenor.pingpeople

import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** The live room's ping button lists the people who follow the user and whom the user follows; tapping one invites them to the room. */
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
        backend.follow("ann@example.test", "bob@example.test")
        backend.follow("bob@example.test", "ann@example.test")
        backend.follow("ann@example.test", "cid@example.test")
        backend.addExclusiveRoom("ann@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        live.room.binding!!.imageTwo.performClick()
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.pingPeopleBottomSheet })
        lateinit var dialog: SelectPeopleDialog
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is SelectPeopleDialog } as SelectPeopleDialog?)
                ?.also { dialog = it }?.isResumed == true
        })
        val list = dialog.binding.itemsList
        assertTrue(live.idleUntil { list.adapter?.itemCount == 1 })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val bob = list.findViewHolderForAdapterPosition(0) as UserAdapter.UserViewHolder
        assertEquals("Bob", bob.binding.label.text.toString())

        bob.binding.imageOne.performClick()
        assertTrue(live.idleUntil { backend.roomInvites("jazz-club").isNotEmpty() })
        assertEquals(listOf(backend.accountId("bob@example.test")), backend.roomInvites("jazz-club"))
    }
}
