/*
 * Implements StreamScreenControls by turning each integer-id request into navigation from the host
 * fragment. A request becomes either a nav-graph jump to the profile destination or an activity
 * start for subscription or direct messaging, and URLs go to any app handling ACTION_VIEW.
 */
package app.discover.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.stream.control.StreamScreenControls
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity

class DiscoverNavigator(private val fragment:DiscoverInternalsFragment) : StreamScreenControls {

    override val context: Context
        get() = fragment.context ?: fragment.requireContext()
    override fun showMessage(i: Int) {
        fragment.findNavController().navigate(R.id.action_global_navigation_profile, bundleOf("id" to i),null,null)
    }

    override fun showError(i: Int) {
        fragment.startActivity(SubscribeToUserActivity.newIntent(context, i))

    }

    override fun showToast(i: Int) {
        fragment.startActivity(Intent(fragment.context, DirectMessageActivity::class.java).putExtra("userId", i.toString()))
    }

    /**
     * Left empty, so a finish request leaves the screen open.
     */
    override fun finishScreen() {
    }

    override fun openUrl(url: String) {
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        fragment.onStreamResultContracts = launcher
    }
}
