/*
 * Tests inviting a friend to a camp from the camp detail, end to end against the backend. The
 * leader's detail shows an "Invite" action that navigates to the friend list. The test waits for
 * the second account to appear there and taps its pick control. Saving must record a member
 * invitation on the backend and return to the detail. The `current` lambda re-reads the nav host's
 * primary fragment after each navigation.
 */
package com.selrevel.refactor.ixnenor.camp.inviteuserfromdetail

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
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

/** "Invite" on a camp's detail opens the friend list; saving with one friend picked invites that friend to the camp
 *  as a member on the server and returns to the detail. */
@RunWith(RobolectricTestRunner::class)
class InviteCampFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Bounded wait: up to 500 rounds of a 20 ms sleep followed by draining the main looper. It
     * gives up quietly, so a timeout shows up in the assertion after it.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun invitesAFriendToTheCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val camp = backend.addCamp("ann@example.test", "Hikers", "Walks every weekend")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        // The detail's second action is labelled "Invite" for the camp's leader; the wait also
        // covers the fragment and binding not existing yet.
        idleUntil { (current() as? CampDetailFragment)?.binding?.secondText?.text?.toString() == "Invite" }
        assertShownWithSize((current() as CampDetailFragment).binding.secondText)
        (current() as CampDetailFragment).binding.secondText.performClick()
        idleUntil { current() is InviteCampFragment }

        val invite = current() as InviteCampFragment
        val list: RecyclerView = invite.binding.contentState.resultsList
        // The adapter is nullable and fills in after the friend list loads, so the wait checks for
        // the second account by name.
        idleUntil { invite.adapter?.users?.any { it.user.name == "Bob" } == true }
        val bob = invite.adapter!!.users.indexOfFirst { it.user.name == "Bob" }
        idleUntil { list.findViewHolderForAdapterPosition(bob) != null }
        // `imageOne` in the row is the control that picks the friend.
        val pick = (list.findViewHolderForAdapterPosition(bob) as UserAdapter.UserViewHolder).binding.imageOne
        assertShownWithSize(pick)
        pick.performClick()
        // `actionEnd` is looked up from the fragment's whole view because it sits in the screen's
        // action bar, not in the list.
        val save = invite.requireView().findViewById<TextView>(R.id.actionEnd)
        assertShownWithSize(save)
        save.performClick()
        // Waits for both the recorded invitation and the return to the detail, since saving does
        // both.
        idleUntil { backend.campInvites(camp).isNotEmpty() && current() is CampDetailFragment }

        // An invite from this screen carries role 3, the member role, unlike the admin choice in
        // the role dialog, which sends 2.
        assertEquals(mapOf("bob@example.test" to 3), backend.campInvites(camp))
    }
}
