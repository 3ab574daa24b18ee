package com.selrevel.refactor.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Follow on another user's profile is recorded and turns into Unfollow; Unfollow takes it back. */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun followThenUnfollowAnotherUser() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Bob's profile is loaded and the follow check has answered
        await { profile(activity)?.let { it.profileViewModel.userName == "Bob" && it.profileViewModel.followCheck.value != null } == true }
        val profile = profile(activity)!!

        profile.binding.buttonFollow.performClick()
        await { profile.binding.buttonFollow.visibility == View.INVISIBLE && profile.binding.buttonUnfollow.visibility == View.VISIBLE }
        assertTrue(backend.follows("ann@example.test", "bob@example.test"))
        assertEquals(View.INVISIBLE, profile.binding.buttonFollow.visibility)
        assertEquals(View.VISIBLE, profile.binding.buttonUnfollow.visibility)

        profile.binding.buttonUnfollow.performClick()
        await { profile.binding.buttonFollow.visibility == View.VISIBLE && profile.binding.buttonUnfollow.visibility == View.INVISIBLE }
        assertFalse(backend.follows("ann@example.test", "bob@example.test"))
        assertEquals(View.VISIBLE, profile.binding.buttonFollow.visibility)
    }

    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
