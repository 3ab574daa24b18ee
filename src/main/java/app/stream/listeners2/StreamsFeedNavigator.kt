/*
 * Implements StreamScreenControls for the streams feed by delegating each call to the feed
 * fragment. The calls either store a launcher, navigate through the nav controller, rebuild the
 * adapter, or start activities for subscription, direct messages and URLs.
 */
package app.stream.listeners2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import app.stream.control.StreamScreenControls

class StreamsFeedNavigator(
    private val fragment: StreamsFeedFragment
) : StreamScreenControls {

    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        fragment.onStreamResultContracts = launcher
    }

    /**
     * Despite the parameter name, the int is passed as the "id" argument of the navigation action
     * to the profile destination, with no nav options or extras.
     */
    override fun showMessage(resId: Int) {
        fragment.findNavController()
            .navigate(
                R.id.action_streamsFeedFragment_to_profileFragment2,
                bundleOf(
                    kotlin.Pair("id", resId)
                ),
                null,
                null
            )
    }

    /**
     * Finishing here means re-running the fragment's initAdapter rather than closing anything.
     */
    override fun finishScreen() {
        fragment.initAdapter()
    }

    /**
     * The int is handed to SubscribeToUserActivity.newIntent, and the activity is started from the
     * fragment.
     */
    override fun showError(resId: Int) {
        // requireContext throws if the fragment is not attached, so this fails instead of passing
        // a null context.
        val ctx = fragment.context ?: fragment.requireContext()
        fragment.startActivity(
            SubscribeToUserActivity.newIntent(
                ctx,
                resId
            )
        )
    }

    /**
     * Opens DirectMessageActivity with userId sent as a String extra, so the value 42 is sent as
     * "42".
     */
    override fun showToast(userId: Int) {
        fragment.startActivity(
            Intent(fragment.context, DirectMessageActivity::class.java)
                .putExtra("userId", userId.toString())
        )
    }

    /**
     * Falls back to requireContext, which throws when the fragment has no context.
     */
    override val context: Context
        get() = fragment.context ?: fragment.requireContext()

    /**
     * Starts an ACTION_VIEW intent for the parsed URL, and startActivity throws if no activity can
     * handle it.
     */
    override fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
