/*
 * Shows the stream policy and kicked-viewer info dialogs and registers an activity-result launcher
 * that it passes to the screen. attachCallbacks must run before registerActivityResult, because
 * that method reads callbacks.
 */
package app.stream.control

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.dialog.Dialogs
import com.selrevel.R

class StreamPolicyAlerts {
    /**
     * lateinit, so reading it before attachCallbacks throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: StreamScreenControls

    fun attachCallbacks(data: StreamScreenControls) {
        callbacks = data
    }

    fun showPolicyAlert(context: Context) {
        val title = context.getString(R.string.stream_policy_alert_title)
        val description = context.getString(R.string.stream_policy_alert_description)
        showAlert(title, description, context)
    }

    /**
     * Shows the same title and description strings as showPolicyAlert.
     */
    fun showPolicyWarning(context: Context) {
        val title = context.getString(R.string.stream_policy_alert_title)
        val description = context.getString(R.string.stream_policy_alert_description)
        showAlert(title, description, context)
    }

    fun showViewerKickedAlert(context: Context) {
        val title = context.getString(R.string.stream_viewer_is_kicked_title)
        val description = context.getString(R.string.stream_viewer_is_kicked_description)
        showAlert(title, description, context)
    }

    /**
     * Every alert path ends here and opens a plain info dialog with the given text.
     */
    fun showAlert(
        title: String,
        description: String,
        context: Context,
    ) {
        Dialogs.showInfoDialog(context, title, description)
    }

    /**
     * androidx only allows registerForActivityResult before the fragment reaches STARTED, so call
     * this early in the fragment's lifecycle; otherwise it throws IllegalStateException.
     */
    fun registerActivityResult(fragment: Fragment) {
        val callback = ExitReasonCallbackAlt(this)
        val result = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
        // The new launcher goes to the screen through callbacks, which must already be attached.
        callbacks.setActivityLauncher(result)
    }
}
