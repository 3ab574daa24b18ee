/*
 * Opens ReportActivity for episode 42 and checks which report reaches the backend after the user
 * taps through its options. openWithCategories adds the account and categories, logs in, saves the
 * token, builds the activity and waits until the options list has rows. The tests then tap words
 * with tapWord or send raw touch events, and read the backend's stored reports. await idles the
 * main looper every 20 ms for up to ten seconds.
 */
package com.selrevel.refactor.selrevel.report

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.prefs.TokenStore
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.tapWord
import com.selrevel.ui.base.ApplicationState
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

/** The report screen offers the backend's categories and sends the chosen one for the reported item. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun sendsTheReasonTappedInTheOptions() {
        val activity = openWithCategories("Spam", "Harassment")
        val root = activity.window.decorView

        // Tapping the prompt text anywhere in the window opens the option list.
        tapWord(root, "Select option")
        // The search is limited to the options list, so the tap lands on the listed category.
        tapWord(activity.findViewById(R.id.options), "Harassment")
        val send = activity.findViewById<View>(R.id.send)
        assertShownWithSize(send)
        // getGlobalVisibleRect is false when no part of the view is on screen, so this shows the
        // tap below can reach Send.
        assertTrue("Send lies on the screen", send.getGlobalVisibleRect(Rect()))
        tapWord(root, "Send")
        // Sending finishes the activity, so the test waits for isFinishing.
        await { activity.isFinishing }

        // Keeps the first three "|" fields of each stored report: category id, reportable type and
        // item id. "Harassment" is the second category added, hence 2.
        assertEquals(listOf("2|episodes|42"), backend.reports().map { it.split("|").take(3).joinToString("|") })
    }

    @Test
    fun sendBeforeAReasonSendsNothing() {
        val activity = openWithCategories("Spam")
        val send = activity.findViewById<View>(R.id.send)
        assertShownWithSize(send)

        // a finger's press and release on Send, as a user taps it
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Presses and releases at the centre of Send with raw touch events, so the button is
            // pressed even though no option was picked.
            send.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, send.width / 2f, send.height / 2f, 0))
        }
        // Runs the posted click handling before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), backend.reports())
    }

    /** Logs Ann in, then opens the report screen for episode 42 once the backend's [categories] are in its options. */
    private fun openWithCategories(vararg categories: String): ReportActivity {
        backend.addAccount("Ann", "ann@example.test", "secret")
        categories.forEach { backend.addReportCategory(it) }
        runBlocking {
            // Logs in through ApplicationState's api service, then stores the access token in
            // TokenStore for the activity's requests.
            val login = ApplicationState.instance.apiService.createApi(AuthApi::class.java)
                .login(LoginCredentials("ann@example.test", "secret"))
            TokenStore(context).saveLoginToken(login.body()!!.data.accessToken)
        }
        val intent = ReportActivity.createIntent(context, 42, ReportActivity.REPORT_TYPE_EPISODES)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val options = activity.findViewById<RecyclerView>(R.id.options)
        // Waits until the backend's categories are bound as rows.
        await { (options.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
