/*
 * Implements StreamScreenControls for the discover home fragment, turning each stream screen
 * request into a fragment navigation or an activity start. It also hands the stream activity
 * launcher back to the fragment, where BannerClickHandler uses it to open livestreams.
 */
package app.discover.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.stream.control.StreamScreenControls
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity

internal class DiscoverNavigationBridge(private val fragment: DiscoverHomeContentFragment) :
    StreamScreenControls {
    override fun showMessage(userId: Int) {
        // Opens the profile destination with the user id stored as an Int under "id".
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_navigation_profile, bundleOf(
            Pair("id", userId)
        ), null, null)
    }

    /**
     * Falls back to requireContext, which throws IllegalStateException when the fragment has no
     * context.
     */
    override val context: Context get() = fragment.context ?: fragment.requireContext()

    override fun showToast(userId: Int) {
        // The user id travels as a String extra named "userId".
        fragment.startActivity(Intent(fragment.context, DirectMessageActivity::class.java).putExtra("userId", userId.toString()))
    }

    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        fragment.onStreamResultContracts = launcher
    }

    override fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun finishScreen() {

    }

    override fun showError(userId: Int) {
        fragment.startActivity(
            SubscribeToUserActivity.newIntent(
                fragment.context ?: fragment.requireContext(), userId
            )
        )
    }
}
