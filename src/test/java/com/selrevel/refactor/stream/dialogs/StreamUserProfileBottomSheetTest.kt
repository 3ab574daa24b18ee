/*
 * Checks the streamer profile sheet against a live in-process backend. Each test logs in, attaches
 * the sheet to a real landing activity and drives the main looper until the asynchronous profile
 * load or follow request shows in the views. The sheet reports back through the
 * StreamActionListener it is given, which the test records. Two cases are covered: a profile that
 * exists and a user id that does not.
 */
package com.selrevel.refactor.stream.dialogs

import android.os.Looper
import android.view.View
import app.stream.feed.StreamActionListener
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.stream.activities.LandingStreamActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The streamer's profile sheet shows the backend's profile of that user; follow stores the follow and swaps the button; the profile link hands the user id to the stream screen. */
@RunWith(RobolectricTestRunner::class)
class StreamUserProfileBottomSheetTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly started
     * backend, stopped again in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds, running pending main-looper work and sleeping 20 ms between
     * checks. It returns quietly on timeout, so the assertions that follow are what fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheProfileAndFollows() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Logs in as the first account, so the follow stored below belongs to that account.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val profileClicks = mutableListOf<Int>()
        val callbacks = object : StreamActionListener {
            override fun showMessage(message: String) {}
            override fun onViewerCountChanged(viewers: Int) {}
            // Records every value that reaches onLikeChanged; the assertion at the end expects the
            // profile link's user id to arrive here.
            override fun onLikeChanged(likes: Int) { profileClicks.add(likes) }
            override fun onRemoveItem(position: Int) {}
        }
        val activity = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        // Opens the sheet for user id 2, which this test expects to be the second account.
        val sheet = StreamUserProfileBottomSheet(callbacks, 2)
        sheet.show(activity.supportFragmentManager, null)
        // The profile loads asynchronously, so the wait covers attachment, view creation and a
        // filled username.
        idleUntil { sheet.isAdded && sheet.view != null && sheet.binding.tvUsername.text.isNotEmpty() }

        assertEquals("Bob", sheet.binding.tvUsername.text.toString())
        assertEquals(View.VISIBLE, sheet.binding.follow.visibility)
        assertEquals(View.INVISIBLE, sheet.binding.unfollow.visibility)

        sheet.binding.follow.performClick()
        // Waits for both effects of the click: the follow stored on the server and the button swap
        // in the view.
        idleUntil { backend.follows("ann@example.test", "bob@example.test") && sheet.binding.unfollow.visibility == View.VISIBLE }
        assertTrue(backend.follows("ann@example.test", "bob@example.test"))
        assertEquals(View.VISIBLE, sheet.binding.unfollow.visibility)

        sheet.binding.tvGoToFullProfile.performClick()
        // Exactly one call is expected, carrying the sheet's id of 2.
        assertEquals(listOf(2), profileClicks)
    }

    @Test
    fun closesWhenTheProfileCannotBeLoaded() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val callbacks = object : StreamActionListener {
            override fun showMessage(message: String) {}
            override fun onViewerCountChanged(viewers: Int) {}
            override fun onLikeChanged(likes: Int) {}
            override fun onRemoveItem(position: Int) {}
        }
        val activity = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        // User id 99 matches none of the accounts created here.
        val sheet = StreamUserProfileBottomSheet(callbacks, 99)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The view model is read while the sheet is still attached, because the wait below runs
        // until the sheet is gone.
        val viewModel = sheet.viewModel
        idleUntil { !sheet.isAdded }

        // No such user: the profile load fails, so the sheet closes instead of showing a half-filled profile.
        assertEquals(-1, viewModel.userInfoStatus.value)
        assertTrue(!sheet.isAdded)
    }
}
