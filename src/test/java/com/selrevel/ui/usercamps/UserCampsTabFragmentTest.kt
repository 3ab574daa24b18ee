/*
 * Opens another user's profile in the landing activity, switches to its camps tab and checks the
 * rows, their roles and the deep link a row starts. Three accounts and two camps are set up on the
 * backend, and Ann is logged in through the test user repository, before the activity is built.
 * Fragments appear asynchronously, so each step goes through await, which idles the main looper
 * until a condition holds. profile and camps dig the current fragments out of the navigation
 * hierarchy and give null until they exist, so the conditions use safe calls.
 */
package com.selrevel.ui.usercamps

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.swipeUp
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

/**
 * The profile's camps tab: the profile answer's camps_count adds the tab, which lists the camps the user
 * belongs to with the user's role in each; a row opens the camp.
 */
@RunWith(RobolectricTestRunner::class)
class UserCampsTabFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theTabListsTheUsersCampsWithTheirRolesAndARowOpensItsCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        backend.addCamp("bob@example.test", "Hikers", "Walks on Sundays")
        val cooks = backend.addCamp("cid@example.test", "Cooks", "Soups")
        // Bob joins Cid's camp with role 3; the roles assertion expects the camp he created to
        // read Leader and this one Member.
        backend.setCampRole(cooks, "bob@example.test", 3)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // user_id 2 opens the profile that the assertions below treat as Bob's.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Bob has published nothing: the exclusive tab (always offered on another's profile), then his camps.
        await { profile(activity)?.binding?.tabLayout?.tabCount == 2 }
        profile(activity)!!.binding.tabLayout.getTabAt(1)!!.select()
        await { camps(activity)?.let { it.view != null && it.adapter.itemCount == 2 } == true }

        val list = camps(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvCamps)
        // Rows are bound only after layout, so the test waits for a view holder at the second
        // position.
        await { list.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Hikers", "Cooks"), rows.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertEquals(listOf("Leader", "Member"), rows.map { it.findViewById<TextView>(R.id.tvRol).text.toString() })
        // the profile's header scrolls away under a finger's swipe, bringing the tab's rows into sight
        swipeUp(profile(activity)!!.binding.appbar)
        assertShownWithSize(rows[1])
        rows[1].performClick()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the one the click started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("selrevel://camp?campId=$cooks&isFromProfile", started.dataString)
    }

    /**
     * The activity's primary navigation fragment hosts the profile as its own primary navigation
     * fragment; the safe cast gives null until a ProfileFragment is there.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    private fun camps(activity: LandingContainer) =
        profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<UserCampsTabFragment>()?.firstOrNull()

    /**
     * Gives up silently after 10 s, leaving the next assertion or !! to fail; each turn idles the
     * main looper and sleeps 20 ms.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
