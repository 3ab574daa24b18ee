/*
 * Exercises the camp list screen against the backend. The first test checks the sectioned list,
 * then joins another user's camp and waits for the backend and the row to agree. The second test
 * gives a user no camp-creation right and checks that the create button shows a denial dialog and
 * does not navigate. Two wait helpers split the work. `idleUntil` sleeps for background network
 * results, while `framesUntil` only advances the main looper's clock so the list can lay out rows.
 */
package com.selrevel.refactor.ixnenor.camp.list

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.camps.listeners.CampsAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.time.Duration

/** The camp screen opens on the camps from the server, the user's own under "MY CAMPS"; "Join" on another camp
 *  makes the user a member there; a user who may not create camps is told so instead of getting the form. */
@RunWith(RobolectricTestRunner::class)
class CampsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Up to 500 rounds of a 20 ms real sleep plus a main-looper drain, for waits that depend on
     * network responses.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Lets frames pass (bounded) until [condition] holds: the list lays out its rows in a frame. */
    private fun framesUntil(condition: () -> Boolean) {
        var frames = 0
        // `idleFor` moves the looper's clock forward 20 ms and runs what falls due, so frame
        // callbacks fire. At most 100 frames are tried, with no real sleep.
        while (!condition() && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Built with no extras, the activity's nav host starts on the camps list. The cast is
     * immediate because `setup()` has already run the start destination.
     */
    private fun openCamps(): CampsFragment {
        val activity = Robolectric.buildActivity(CampActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as CampsFragment
    }

    @Test
    fun listsTheCampsAndJoinsOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addCamp("ann@example.test", "Hikers", "Walks every weekend")
        val chess = backend.addCamp("bob@example.test", "Chess club", "Blitz on Fridays")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val camps = openCamps()
        // Four items: a "MY CAMPS" header, the user's own camp, an "ALL CAMPS" header, and the
        // other camp.
        idleUntil { camps.adapter.itemCount == 4 }
        assertEquals(listOf("MY CAMPS", "camps", "ALL CAMPS", "camps"), camps.adapter.camps.map { it.type })
        // Header items carry no data, so `mapNotNull` keeps only the two camps in display order.
        assertEquals(listOf("Hikers", "Chess club"), camps.adapter.camps.mapNotNull { it.data?.name })

        val list: RecyclerView = camps.binding.camps
        // Position 3 is the other user's camp under "ALL CAMPS". The lambda is re-evaluated
        // because the view holder can be replaced when the list rebinds.
        val role = { (list.findViewHolderForAdapterPosition(3) as? CampsAdapter.CampViewHolder)?.binding?.role }
        framesUntil { role() != null }
        assertEquals("Join", role()!!.text.toString())
        assertShownWithSize(role()!!)
        role()!!.performClick()
        // Joining must reach the backend and also update the adapter's copy of the camp to role 3
        // before the checks.
        idleUntil { backend.campRole(chess, "ann@example.test") == 3 && camps.adapter.camps[3].data?.roleId == 3 }

        assertEquals(3, backend.campRole(chess, "ann@example.test"))
        // The member count goes from 1 (its creator) to 2 after the join.
        assertEquals(2, camps.adapter.camps[3].data?.membersCount)
        // The label changes once the row is rebound, which happens in a later frame.
        framesUntil { role()?.text?.toString() == "Member" }
        assertEquals("Member", role()!!.text.toString())
    }

    @Test
    fun aUserWhoMayNotCreateCampsIsToldSo() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Removes the right to create camps before logging in, so the session carries it.
        backend.setCanCreateCamp("ann@example.test", false)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val camps = openCamps()
        // With no camps at all, the view model settles in its empty state, which still shows the
        // create button.
        idleUntil { camps.viewModel.state.value is CampsViewModel.UiState2.Empty }
        assertShownWithSize(camps.binding.createCamp)
        camps.binding.createCamp.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Create camp denied by permission description",
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The denial leaves the user on the camps list; no navigation to the creation form
        // happened.
        assertEquals(R.id.campsFragment, (camps.parentFragment as NavHostFragment).navController.currentDestination?.id)
    }
}
