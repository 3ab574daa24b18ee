/*
 * Drives UserSuggestionsActivity under Robolectric against a BackendStandIn, which each test fills
 * with accounts before logging Ann in through testUserRepository. Each test builds the activity
 * and polls with await while idling the main looper, since the suggestions arrive asynchronously.
 * Clicking the loading layout is the continue action, and its outcome is read from Robolectric's
 * record of started activities or from isFinishing.
 */
package com.selrevel.refactor.usersuggestions

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import app.discover.click.MemberViewHolder
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/** Who to follow: the backend's suggestions are listed; continuing needs three picks unless opened from the followings screen. */
@RunWith(RobolectricTestRunner::class)
class UserSuggestionsActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend, and
     * tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsSuggestionsAndContinues() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(UserSuggestionsActivity::class.java).setup().get()
        // Three accounts with Ann logged in give two suggestions, since she is left out. Waiting
        // for that count keeps the next assertion from reading an adapter that is still empty.
        await { activity.memberItemAdapter.itemCount == 2 }
        assertEquals(listOf("Bob", "Cy"), activity.memberItemAdapter.memberItems.map { it.member!!.user.attributes.userName }.sorted())
        // No one picked yet: continuing stays here.
        activity.binding.loadingLayout.performClick()
        // Robolectric records every activity started; null means the click with zero picks started
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The true flag opens the screen as if from the followings screen, where the same click
        // finishes it with no picks at all.
        val fromFollowings = Robolectric.buildActivity(UserSuggestionsActivity::class.java,
            UserSuggestionsActivity.createIntent(ApplicationProvider.getApplicationContext(), true)).setup().get()
        fromFollowings.binding.loadingLayout.performClick()
        assertTrue(fromFollowings.isFinishing)
    }

    @Test
    fun threeFollowsLetTheUserContinue() {
        for (name in listOf("Ann", "Bob", "Cy", "Di")) backend.addAccount(name, "${name.lowercase()}@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(UserSuggestionsActivity::class.java).setup().get()
        // Four accounts, with Ann left out, give three rows. Waiting on childCount means view
        // holders exist for positions 0 to 2 before they are tapped.
        await { activity.binding.suggestionsList.childCount == 3 }
        // the throttle's last accepted click is one static time, which an earlier test's clock may have left ahead
        defaultDuration = 0L
        for (position in 0..2) {
            // a row's follow tap is throttled app-wide: one a half second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (activity.binding.suggestionsList.findViewHolderForAdapterPosition(position) as MemberViewHolder).followButton.performClick()
        }
        // Polls until the backend records Ann following Di, one of the three tapped suggestions,
        // before the continue click.
        await { backend.follows("ann@example.test", "di@example.test") }
        activity.binding.loadingLayout.performClick()
        assertEquals(LandingContainer::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * Checks done every 20 ms, idling the main looper in between, for up to 10 000 ms. It returns
     * without failing on a timeout, so the caller's next assertion reports it.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
