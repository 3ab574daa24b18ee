/*
 * Sets up three scheduled rooms under two accounts, logs in as the first account, launches
 * LandingContainer and navigates to UpcomingRoomFragment. The test then checks that only the
 * logged-in account's two rooms are listed in order, that the check mark follows a tap, and that
 * the create button starts IxneNorActivity with a goTo extra. Rows are read by child index through
 * list and row. Child index matches adapter position here because the list is unscrolled and holds
 * only two rows. await does all the polling.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The upcoming-room picker lists the rooms the user has scheduled, the first one picked; a tap moves the pick, and Create room opens the room form. */
@RunWith(RobolectricTestRunner::class)
class UpcomingRoomFragmentTest {

    /**
     * Started as the instance is built. tearDown stops it after each test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsTheScheduledRoomsAndATapMovesThePick() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addUpcomingRoom("ann@example.test", "Morning talk", "2027-01-04T09:30:00+0000")
        backend.addUpcomingRoom("ann@example.test", "Evening jam", "2027-01-05T19:00:00+0000")
        // This room belongs to the second account. The await below requires exactly two rows, so
        // it passes only if this room is left out.
        backend.addUpcomingRoom("bob@example.test", "Bob's room", "2027-01-06T10:00:00+0000")
        // Logging in before the activity launches means the rooms request carries the first
        // account's token.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.navController.navigate(R.id.action_global_upcomingRoomFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        // The safe cast keeps the loop waiting while another destination is still primary or the
        // view is not yet created. The loop ends once the list has laid out two children.
        await { (host.childFragmentManager.primaryNavigationFragment as? UpcomingRoomFragment)?.view?.let { list(it).childCount == 2 } == true }
        val fragment = host.childFragmentManager.primaryNavigationFragment as UpcomingRoomFragment
        val list = list(fragment.requireView())

        // The rows are in the order the rooms were added, by reading each row's title view.
        assertEquals(listOf("Morning talk", "Evening jam"), (0..1).map { row(list, it, R.id.title).text.toString() })
        // Before any tap, the first row is the picked one.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.check).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.check).visibility)

        list.getChildAt(1).performClick()
        // Polls rather than asserting at once, so that any rebind posted to the main looper has
        // run.
        await { list.getChildAt(1)?.findViewById<View>(R.id.check)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.check).visibility)
        // After a pick, the create button is at full opacity.
        assertEquals(1.0f, fragment.requireView().findViewById<View>(R.id.create_room_button).alpha)

        // Create room goes on to the rooms screen's room form
        fragment.requireView().findViewById<View>(R.id.create_room_button).performClick()
        // Robolectric records started intents instead of launching them. The next line fails if
        // nothing was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.selrevel.refactor.ixnenor.IxneNorActivity::class.java.name, started.component!!.className)
        assertEquals("public", started.getStringExtra("goTo"))
    }

    /**
     * Finds the rooms RecyclerView inside the given root view.
     */
    private fun list(root: View) = root.findViewById<RecyclerView>(R.id.rooms_list)

    /**
     * Reads the view with the given id inside the laid-out child at that index. An index with no
     * child throws.
     */
    private fun row(list: RecyclerView, position: Int, id: Int) = list.getChildAt(position).findViewById<TextView>(id)

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round. It returns
     * quietly on timeout, leaving the failure to the asserts that follow.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
