/*
 * Opens CampActivity on an existing camp through CampActivity.createIntent and checks what a
 * non-member sees in CampDetailFragment: the header, the description in emptyText, a Join action
 * and the members tab's list. Tapping Join must then change both the server-side role and the
 * actions shown. A second test calls MoreActionsCollectionFactoryImp on its own, with no activity.
 */
package com.selrevel.refactor.ixnenor.camp.detail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.MoreActionsCollectionFactoryImp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.MoreActionsType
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

/** A camp's link opens its detail: name, description and members from the server, and "Join" for a user who is
 *  no member; joining makes the user a member, who then gets "Invite" and "Leave". */
@RunWith(RobolectricTestRunner::class)
class CampDetailFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheCampAndJoinsIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // addCamp returns the camp's id, used for the intent and later for campRole. Bob is its
        // only member at the start.
        val camp = backend.addCamp("bob@example.test", "Chess club", "Blitz on Fridays")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CampDetailFragment }
        val detail = host.childFragmentManager.primaryNavigationFragment as CampDetailFragment
        // The detail fragment exists before its data arrives, so the header text is awaited
        // separately.
        idleUntil { detail.binding.headerText.text.toString() == "Chess club" }

        assertEquals("Chess club", detail.binding.headerText.text.toString())
        assertEquals("Blitz on Fridays", detail.binding.emptyText.text.toString())
        assertEquals(View.VISIBLE, detail.binding.firstText.visibility)
        assertEquals("Join", detail.binding.firstText.text.toString())
        // The members list lives in a child fragment of the detail.
        val members = detail.childFragmentManager.fragments.filterIsInstance<UsersCampFragment>().single()
        idleUntil { members.adapter.itemCount == 1 }
        assertEquals("Bob", members.adapter.users[0].data.name)

        detail.binding.firstText.performClick()
        // Waits until the third action reads Leave, the label the screen shows to a member.
        idleUntil { detail.binding.thirdText.text.toString() == "Leave" }

        assertEquals(3, backend.campRole(camp, "ann@example.test"))
        assertEquals("Invite", detail.binding.secondText.text.toString())
        assertEquals("Leave", detail.binding.thirdText.text.toString())
    }

    @Test
    fun aMemberWhoMayLeaveAndSeeTheRulesGetsBothActions() {
        // Both member flags are true; the expected order puts viewing the rules before leaving.
        val actions = MoreActionsCollectionFactoryImp().create(MoreActionsType.Member(canLeaveCamp = true, canViewRules = true))

        // Compared as string resource ids, not as displayed text.
        assertEquals(listOf(R.string.more_option_view_rules_camp, R.string.more_option_leave_camp), actions.map { it.action })
    }
}
