/*
 * Opens ShareActivity for a post owned by the logged-in account, picks another user from the list
 * and sends the post. The check is that the backend holds exactly one direct message carrying the
 * post reference and that the screen finishes. row finds a list entry by its displayed name, and
 * await pumps the main looper while network answers arrive.
 */
package com.selrevel.refactor.selrevel.share

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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

/** The share screen lists people; the one picked gets the post as a direct message and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun sendingSharesThePostWithThePickedPerson() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // As the first post, it gets id 1, the id passed in the intent below and expected in the
        // message.
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // The arguments give the post id 1 and the content type "post", with the three optional
        // values left null.
        val intent = ShareActivity.newIntent(ApplicationProvider.getApplicationContext(), 1, "post", null, null, null)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // The row appears only after the people list has loaded and been laid out, which is why
        // the test waits for it.
        await { row(activity, "Bob") != null }

        // Picking a row only selects the person; the action button below sends the share.
        row(activity, "Bob")!!.performClick()
        activity.binding.actionButton.performClick()
        await { activity.isFinishing }

        // One message of the form "<type>_message <id>" is expected between the two accounts, and
        // nothing else.
        assertEquals(listOf("post_message 1"), backend.messagesBetween("ann@example.test", "bob@example.test"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Searches only the list's laid-out children and matches the name exactly, so a person
     * scrolled off screen is not found.
     */
    private fun row(activity: ShareActivity, name: String): View? =
        (0 until activity.binding.list.childCount).map { activity.binding.list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_name).text.toString() == name }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout; the caller's next step or
     * assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
