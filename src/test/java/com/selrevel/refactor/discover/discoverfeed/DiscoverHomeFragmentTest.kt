/*
 * Logs Ann in, starts the Firebase init provider by hand, opens the landing screen and commits
 * dynamic search on before selecting the Discover tab, which then lands on the search home. A
 * touch on the search bar and a click on cancel toggle the two containers' visibility, and the
 * test checks each state. Pausing and stopping the activity ends the session, and ShadowLog is
 * then searched for the analytics event.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendStandIn

/** With dynamic search on, the discover tab opens the search home: touching the search bar swaps the trending content for the search tabs, and cancel swaps it back; leaving it logs the search home session. */
@RunWith(RobolectricTestRunner::class)
class DiscoverHomeFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theSearchBarSwitchesBetweenHomeContentAndSearchTabs() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // The Firebase start-up provider that the manifest declares (Robolectric doesn't start providers itself).
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val controller = Robolectric.buildActivity(LandingContainer::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The preference is committed synchronously before the tab is selected, so the search home
        // is chosen.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()

        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.discoverHomeFragment, activity.navController.currentDestination?.id)
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val binding = home.binding
        assertEquals(View.VISIBLE, binding.discoverHomeContentFragmentContainer.visibility)
        assertEquals(View.GONE, binding.discoverTabContentFragmentContainer.visibility)
        // The tab content fragment is already attached while hidden, so switching only changes
        // container visibility.
        assertTrue(home.childFragmentManager.fragments.any { it is DiscoverTabContentFragment })

        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (0, 0) is enough to switch to the search tabs; no up event is
        // sent.
        binding.searchInput.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.discoverHomeContentFragmentContainer.visibility)
        assertEquals(View.VISIBLE, binding.discoverTabContentFragmentContainer.visibility)
        assertEquals(View.VISIBLE, binding.cancel.visibility)

        binding.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.discoverHomeContentFragmentContainer.visibility)
        assertEquals(View.GONE, binding.discoverTabContentFragmentContainer.visibility)

        // The session event is expected only once the activity is paused and stopped.
        controller.pause().stop()
        // ShadowLog collects Log output under each tag, and the check matches a message that
        // starts with the event name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event dynamic_search_home_session") })
    }
}
