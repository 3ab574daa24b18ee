/*
 * Adapts a BaseActivity to StreamScreenControls so stream code can act on the screen without
 * holding the activity type. It stores the result launcher on the activity and exposes the
 * activity as the context. Each other callback becomes either an activity start or a direct call
 * on the activity.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.stream.control.StreamScreenControls
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.BaseActivity

class ActivityLifecycleObserver(@JvmField val activity: BaseActivity) : StreamScreenControls {
    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        // The activity owns the launcher from here on, so stream code launches through whatever
        // the activity last received.
        activity.onStreamResultContracts = launcher
    }

    override val context: Context
        get() = activity

    /**
     * The int goes to SubscribeToUserActivity.newIntent and is started from the base context.
     */
    override fun showError(it: Int) {
        activity.startActivity(
            SubscribeToUserActivity.newIntent(
                activity.getBaseContext(),
                it
            )
        )
    }

    /**
     * The int is sent as a string extra named "userId", so 42 arrives as "42".
     */
    override fun showToast(it: Int) {
        activity.startActivity(
            Intent(activity.getBaseContext(), DirectMessageActivity::class.java).putExtra(
                "userId",
                it.toString() + ""
            )
        )
    }

    override fun showMessage(it: Int) {
        activity.onIntValue(it)
    }

    override fun finishScreen() {}
    /**
     * Uri.parse does not check the link, so an unhandled scheme fails at startActivity.
     */
    override fun openUrl(link: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
