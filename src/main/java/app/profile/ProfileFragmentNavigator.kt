/*
 * Carries out the stream screen callbacks with the profile fragment. showMessage goes to the
 * profile destination with the given id, showError opens the subscription screen for that user,
 * showToast opens a direct message with the id sent as a string, and openUrl hands the link to the
 * system viewer. finishScreen does nothing.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.stream.control.StreamScreenControls
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity

class ProfileFragmentNavigator(
    private val fragment: ProfileFragment
) : StreamScreenControls {
    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        // The fragment keeps the launcher, so results come back to it.
        fragment.streamResultLauncher = launcher
    }
    override fun showMessage(channelType: Int) {
        fragment.findNavController().navigate(R.id.action_global_navigation_profile,
            bundleOf("id" to channelType))
    }
    override fun showError(artistId: Int) {
        // requireContext throws when the fragment is not attached.
        val context = fragment.context ?: fragment.requireContext()
        fragment.startActivity(SubscribeToUserActivity.newIntent(context, artistId))
    }
    override fun showToast(artistId: Int) {
        fragment.startActivity(
            Intent(fragment.context, DirectMessageActivity::class.java)
                .putExtra("userId", artistId.toString())
        )
    }
    override fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    override val context: Context
        get() {
            return fragment.context ?: fragment.requireContext()
        }
    override fun finishScreen() {}

}
