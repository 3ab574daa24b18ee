/*
 * Checks how ExitReasonCallbackAlt handles a returned activity result. The reason extra chooses
 * which StreamPolicyAlerts callback gets the data extra, and the screen is finished afterwards.
 * The controls given to attachCallbacks record each call as text in calls, so one list shows which
 * callbacks ran and in what order. Each test makes its own callback over the shared alerts.
 */
package app.stream.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExitReasonCallbackAltTest {

    private val calls = mutableListOf<String>()

    /**
     * Each entry is prefixed with the reason expected to cause it: profile for showMessage,
     * subscription for showError, dm for showToast and url for openUrl.
     */
    private val alerts = StreamPolicyAlerts().apply {
        attachCallbacks(object : StreamScreenControls {
            override val context: Context get() = RuntimeEnvironment.getApplication()
            override fun openUrl(url: String) { calls += "url $url" }
            override fun showMessage(message: Int) { calls += "profile $message" }
            override fun showError(message: Int) { calls += "subscription $message" }
            override fun finishScreen() { calls += "finished" }
            override fun showToast(text: Int) { calls += "dm $text" }
            override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {}
        })
    }

    /**
     * Builds a result whose intent carries the reason and data extras the callback reads.
     */
    private fun result(code: Int, reason: String, data: String) =
        ActivityResult(code, Intent().putExtra("reason", reason).putExtra("data", data))

    @Test
    fun streamResultOpensWhatTheReasonNamesThenFinishes() {
        val callback = ExitReasonCallbackAlt(alerts)
        // The numeric data for profile and dm arrives as an int, and the url data as text. Each
        // call is followed by finished.
        callback.onActivityResult(result(Activity.RESULT_OK, "profile", "42"))
        callback.onActivityResult(result(Activity.RESULT_OK, "dm", "7"))
        callback.onActivityResult(result(Activity.RESULT_OK, "url", "https://example.org"))
        assertEquals(
            listOf("profile 42", "finished", "dm 7", "finished", "url https://example.org", "finished"),
            calls
        )
    }

    @Test
    fun notANumberOrNotOkOnlyFinishesOrDoesNothing() {
        val callback = ExitReasonCallbackAlt(alerts)
        // Non-numeric data for a numeric reason produces no callback but still finishes the
        // screen. A cancelled result produces nothing at all, so the only entry is one finished.
        callback.onActivityResult(result(Activity.RESULT_OK, "subscription", "abc"))
        callback.onActivityResult(result(Activity.RESULT_CANCELED, "profile", "42"))
        assertEquals(listOf("finished"), calls)
    }
}
