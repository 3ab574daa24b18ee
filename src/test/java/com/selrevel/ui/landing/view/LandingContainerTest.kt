package com.selrevel.ui.landing.view

import android.os.Looper
import android.view.View
import com.selrevel.R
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

/** The main screen: with a session it opens with its bottom navigation on the feed, its start destination. */
@RunWith(RobolectricTestRunner::class)
class LandingContainerTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun opensWithBottomNavigationOnTheFeed() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navigation = activity.landingView.getBinding().bottomNavigation
        assertEquals(View.VISIBLE, navigation.visibility)
        assertEquals(R.id.navigation_feed, navigation.selectedItemId)
        assertEquals(R.id.navigation_feed, activity.navController.currentDestination?.id)
    }
}
