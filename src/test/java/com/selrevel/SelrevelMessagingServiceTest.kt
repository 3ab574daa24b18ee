/*
 * Both tests create an account on a local backend and log in through a repository built on its
 * base URL before the messaging service gets an intent. The first builds the landing screen, reads
 * the banner popup shown over it and taps it. The second polls the backend until the refreshed
 * device token is listed for the account. tearDown stops the backend after each test.
 */
package com.selrevel

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.post.PostActivity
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

/** A push that arrives while the app is open shows as a banner over the screen; tapping it opens its post. */
@RunWith(RobolectricTestRunner::class)
class SelrevelMessagingServiceTest {

    /**
     * Started when the field is initialised, and JUnit makes a fresh instance per test, so each
     * test gets its own running backend.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aPushShowsItsBannerAndItsLinkOpensThePost() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // runBlocking waits for the suspending login to finish, so the session exists before the
        // service runs.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val push = Intent().apply {
            putExtra("from", "selrevel")
            putExtra("gcm.notification.title", "Bob")
            putExtra("gcm.notification.body", "commented on your post")
            putExtra("relationType", "60")
            // The test expects the post JSON's id, 42, to come back as the post_id extra of the
            // opened screen; comment_id is not checked.
            putExtra("post", "{\"id\": 42, \"comment_id\": 7}")
        }
        // startCommand delivers the intent to the created service, and the idle runs the
        // main-thread work that shows the banner.
        Robolectric.buildService(SelrevelMessagingService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val banner = shadowOf(activity.application).latestPopupWindow
        // Title and body are expected in the banner's single text view, joined by a newline.
        assertEquals("Bob\ncommented on your post", banner.contentView.findViewById<TextView>(R.id.text).text.toString())
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP at the view's origin serves as the tap; no ACTION_DOWN is sent first.
        banner.contentView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PostActivity::class.java.name, opened.component!!.className)
        assertEquals(42, opened.getIntExtra("post_id", -1))
    }

    @Test
    fun aRefreshedTokenIsRegisteredForTheSignedInUser() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val refresh = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-1")
        Robolectric.buildService(SelrevelMessagingService::class.java, refresh).create().startCommand(0, 1)
        // The token registration is not done when startCommand returns, so the test idles and
        // sleeps in 10 ms steps for up to 10 seconds until the backend lists a token for the
        // account.
        val end = System.currentTimeMillis() + 10_000
        while (backend.deviceTokens("ann@example.test").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one token, the refreshed one, must be listed.
        assertEquals(listOf("device-1"), backend.deviceTokens("ann@example.test"))
    }
}
