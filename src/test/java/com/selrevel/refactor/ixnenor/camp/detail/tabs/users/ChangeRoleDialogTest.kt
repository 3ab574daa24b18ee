/*
 * Drives the members tab of a camp through a real `CampActivity` against the backend, with a
 * leader account and a member account. The test waits through the nested navigation: nav host,
 * then camp detail, then members fragment, then the member's row. It taps the row's role and picks
 * "Admin" in the dialog that opens. The only outcome it checks is the invitation the backend
 * records, not any change on screen.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.users

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.camp.detail.tabs.users.UserCampAdapter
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

/** On the members tab the leader taps a member's role; choosing "Admin" in the role dialog sends the member an
 *  invitation to be admin, which the server keeps. */
@RunWith(RobolectricTestRunner::class)
class ChangeRoleDialogTest {

    /**
     * A fresh backend per test instance, stopped in `tearDown`.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Waits at most 500 rounds: sleep 20 ms, then run everything queued on the main looper. The
     * condition is checked before each round, so an already-true condition costs nothing. A
     * timeout returns silently, so the cast or assertion that follows is what fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theLeaderInvitesAMemberToBeAdmin() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val camp = backend.addCamp("ann@example.test", "Hikers", "Walks every weekend")
        // Role 3 puts the second account into the camp; the row below must label it "Member".
        backend.setCampRole(camp, "bob@example.test", 3)
        // Logs the leader in before the activity is built, so the camp screens load as this user.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // The detail fragment is created by navigation after `setup()`, so it is not there until
        // the looper has run.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CampDetailFragment }
        val detail = host.childFragmentManager.primaryNavigationFragment as CampDetailFragment
        idleUntil { detail.childFragmentManager.fragments.any { it is UsersCampFragment } }
        val members = detail.childFragmentManager.fragments.filterIsInstance<UsersCampFragment>().single()
        // Two members: the leader who created the camp and the account given role 3.
        idleUntil { members.adapter.itemCount == 2 }

        val recycler = (members.view as android.view.ViewGroup).getChildAt(0) as RecyclerView
        // The member's row is found by name, because the adapter's order is not fixed by this
        // test.
        val bob = members.adapter.users.indexOfFirst { it.data.name == "Bob" }
        // The list may not have laid out that position yet; until it does, the view holder lookup
        // returns null.
        idleUntil { recycler.findViewHolderForAdapterPosition(bob) != null }
        val row = recycler.findViewHolderForAdapterPosition(bob) as UserCampAdapter.UserCampViewHolder
        assertEquals("Member", row.binding.role.text.toString())
        // Checks the role control is visible and has a size before clicking, since `performClick`
        // would also succeed on a hidden view.
        assertShownWithSize(row.binding.roleContainer)
        row.binding.roleContainer.performClick()
        idleUntil { detail.childFragmentManager.fragments.any { it is ChangeRoleDialog } }

        val dialog = detail.childFragmentManager.fragments.filterIsInstance<ChangeRoleDialog>().single()
        assertShownWithSize(dialog.requireView().findViewById<android.widget.RadioButton>(R.id.admin))
        dialog.requireView().findViewById<android.widget.RadioButton>(R.id.admin).performClick()
        idleUntil { backend.campInvites(camp).isNotEmpty() }

        // The backend records an invitation from email to role id: 2 for the admin choice. The
        // member's role of 3 is not expected to change until they accept.
        assertEquals(mapOf("bob@example.test" to 2), backend.campInvites(camp))
    }
}
