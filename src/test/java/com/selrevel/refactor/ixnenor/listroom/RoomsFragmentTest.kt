package com.selrevel.refactor.ixnenor.listroom

import com.selrevel.assertShownWithSize
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The audio room screen opens on the list of rooms from the server; a search of three letters narrows it, and
 *  "create room" opens the room creation sheet when no room is running. */
@RunWith(RobolectricTestRunner::class)
class RoomsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Up to 500 passes of 20 ms, about ten seconds, then returns quietly; the asserts after each
     * call catch a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The cast throws if the state is not Success at that moment, so call it only after the
     * adapter count has settled.
     */
    private fun names(fragment: RoomsFragment) =
        (fragment.viewModel.viewState.value as RoomViewModel.UiState2.Success).data.rooms.map { it.name }

    @Test
    fun listsTheRoomsAndSearchesThem() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addRoom("", "jazz-night")
        backend.addRoom("", "morning-talk")
        // Blocks until the login returns, before the activity is built and starts loading rooms.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(IxneNorActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val rooms = host.childFragmentManager.primaryNavigationFragment as RoomsFragment
        idleUntil { rooms.roomsAdapter.itemCount == 2 }

        assertEquals(2, rooms.roomsAdapter.itemCount)
        assertEquals(listOf("jazz-night", "morning-talk"), names(rooms))
        // A view holder exists only after a layout pass, so this waits separately from the item
        // count.
        idleUntil { rooms.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertShownWithSize(rooms.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)

        // Three letters is the search length that reaches the server (the view model test shows
        // two letters send nothing).
        rooms.binding.searchInput.setText("jaz")
        idleUntil { rooms.roomsAdapter.itemCount == 1 }
        assertEquals(listOf("jazz-night"), names(rooms))

        assertShownWithSize(rooms.binding.subtitleText)
        assertEquals(activity.getString(R.string.create_room), rooms.binding.subtitleText.text.toString())
        rooms.binding.subtitleText.performClick()
        // One idle pass is enough for the click's navigation before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.createRoomContainerBottomSheet, host.navController.currentDestination?.id)
    }
}
