/*
 * Implements the stream screen controls for the main feed fragment by routing each request to a
 * fragment action: an activity start, a stored result launcher, or navigation to a profile.
 */
package app.mainfeed.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.stream.control.StreamScreenControls
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity

class MainFeedNavigationCallbacks(private val fragment: MainFeedFragment) :
    StreamScreenControls {

    /**
     * Falls back to requireContext, which throws IllegalStateException when the fragment has no
     * context.
     */
    override val context: Context
        get() = fragment.context ?: fragment.requireContext()

    /**
     * Left empty, so the feed fragment stays open.
     */
    override fun finishScreen() {}

    override fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        fragment.onStreamResultContracts = launcher
    }

    /**
     * The user id travels as a String extra under the key userId.
     */
    override fun showToast(person_id: Int) {
        fragment.startActivity(
            Intent(fragment.context, DirectMessageActivity::class.java)
                .putExtra("userId", person_id.toString())
        )
    }

    override fun showError(password: Int) {
        fragment.startActivity(SubscribeToUserActivity.newIntent(context, password))
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can view the URL.
     */
    override fun openUrl(
        url: String
    ) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun showMessage(id: Int) =
        fragment.findNavController().navigate(
            R.id.action_global_navigation_profile,
            bundleOf("id" to id)
        )
}
