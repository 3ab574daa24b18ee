package com.selrevel.refactor.selrevel.profile.userpost

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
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

/** Another user's profile opens on its exclusive-posts tab; with none published it tells so. */
@RunWith(RobolectricTestRunner::class)
class UserPostFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theExclusiveTabOfAProfileWithoutExclusivePostsShowsItsEmptyState() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        fun tab() = (activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<UserPostFragment>()?.firstOrNull()
        val end = System.currentTimeMillis() + 10000
        while (tab()?.view?.findViewById<View>(R.id.cl_empty_state_1)?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val page = tab()!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_empty_state_1).visibility)
        assertEquals(activity.getString(R.string.exclusive_profile_empty_state_premium_title),
            page.findViewById<TextView>(R.id.tv_title_empty_state_1).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_empty_state_2).visibility)
    }
}
