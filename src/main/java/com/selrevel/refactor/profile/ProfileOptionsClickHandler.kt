/*
 * Runs the profile action chosen from an action sheet, dispatching on the item's string-resource
 * id. Each branch reads what it needs from the fragment and its profile view model, then starts an
 * activity, shows a dialog or delegates back to the fragment. Share and invite build a link
 * through ShareLinkHelper and pass it to a text/plain chooser. Block stores its confirm dialog on
 * the fragment before showing it. Items with any other id do nothing.
 */
package com.selrevel.refactor.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.chat.listeners.JsonParser
import app.dialog.Dialogs
import app.common.actionsheet.ActionSheetItem
import app.share.ShareLinkHelper
import app.profile.BlockUserDialogListener
import app.profile.EmptyDialogClickListener
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.CustomDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ProfileOptionsClickHandler(
    private val fragment: ProfileFragment
) : (ActionSheetItem) -> Unit {
    /**
     * The match is on the resource id stored in the item's action, so an item whose action matches
     * no branch is ignored.
     */
    override fun invoke(item: ActionSheetItem) {
        when (item.action) {
            R.string.profile_options_share -> {
                // The shown name is used both for the link and for the URL path, so a user named
                // ana gives a path of /@ana under the build-variant host.
                val userName = fragment.currentUserName
                val link = ShareLinkHelper(fragment.requireContext())
                    .createShareLink(
                        1,
                        null,
                        fragment.profileViewModel.userId,
                        userName,
                        StringBuilder().append("https://")
                            .append(fragment.getString(R.string.hostNameBuildVariant))
                            .append("/@").append(userName).toString()
                    )
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                }
                // A null title leaves the chooser heading to the system.
                val chooser = Intent.createChooser(intent, null)
                fragment.startActivity(chooser)
            }
            R.string.report_user -> {
                // The report screen receives the profile's user id together with the "user" type.
                fragment.startActivity(
                    ReportActivity.createIntent(
                        fragment.requireContext(),
                        fragment.profileViewModel.userId,
                        "user"
                    )
                )
            }
            // Declining uses the shared empty listener, so only confirming reaches
            // BlockUserDialogListener.
            R.string.profile_options_block -> {
                // Kept on the fragment so it holds the shown dialog.
                // The message is the first part, the user name and the last part, one space apart.
                fragment.alertDialog = Dialogs.createConfirmDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.block_users_alert_title),
                    fragment.requireContext().getString(R.string.block_users_alert_description_first) + " " +
                        fragment.profileViewModel.userName + " " +
                        fragment.requireContext().getString(R.string.block_users_alert_description_last),
                    fragment.requireContext().getString(R.string.blocked_users_alert_yes),
                    fragment.requireContext().getString(R.string.blocked_users_alert_no),
                    null,
                    BlockUserDialogListener(fragment),
                    EmptyDialogClickListener.INSTANCE
                )
                // The safe call reads the field just assigned, which holds the newly created
                // dialog.
                fragment.alertDialog?.show()
            }
            R.string.profile_options_blocked -> {
                // The blocked-users screen starts with request code 1, so the fragment's result
                // callback can tell its result apart.
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), BlockedUsersActivity::class.java),
                    1
                )
            }
            R.string.profile_options_invite_to_selrevel -> {
                // The signed-in user is read as JSON from the app's private preferences under the
                // "user" key.
                val userString = ApplicationState.instance.baseContext
                    .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", "")
                // If the stored text is missing or does not parse, a default User is used so the
                // code after this line still has an object.
                val currentUser = JsonParser.fromJson(userString ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
                val bundle = Bundle().apply {
                    putInt("id",
                        currentUser.userId)
                }
                // Logs a share_content analytics event carrying the signed-in user's id before the
                // link is built.
                Firebase.analytics.logEvent("share_content", bundle)
                // Unlike share, this link uses the signed-in user's name under /share/, while the
                // profile's user id is still passed in.
                val link = ShareLinkHelper(fragment.requireContext())
                    .createShareLink(
                        3,
                        null,
                        fragment.profileViewModel.userId,
                        currentUser.attributes.userName,
                        StringBuilder().append("https://")
                            .append(fragment.getString(R.string.hostNameBuildVariant))
                            .append("/share/")
                            .append(currentUser.attributes.userName).toString()
                    )
                // When the fragment has no activity, the invite is skipped without any error.
                fragment.activity?.let { activity ->
                    val title = fragment.getString(R.string.invite_friends_share_title)
                    val intent = Intent().apply {
                        this.action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, link)
                        type = "text/plain"
                    }
                    activity.startActivity(Intent.createChooser(intent, title))
                }
            }
            // The linktree address opens only after the user confirms the leave dialog, and cancel
            // simply closes it.
            R.string.profile_linktree_title_options -> {
                val title = fragment.getString(R.string.leave_selrevel)
                val message = fragment.getString(R.string.leave_selrevel_message)
                val positive = fragment.getString(R.string.button_text_continue)
                val negative = fragment.getString(R.string.cancel)
                // The dialog is shown through the child fragment manager, so it stays tied to this
                // fragment.
                CustomDialog(
                    title,
                    message,
                    positive,
                    negative,
                    {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The cast succeeds only when the resource data is null or a success
                        // response; a missing resource, data, attributes or linktree leads to the
                        // fallback.
                        val success = (fragment.profileViewModel.profileResources.value?.data as ProfileResponse.Success?)?.data
                        intent.data = Uri.parse(success?.attributes?.linktree ?: "")
                        fragment.startActivity(intent)
                    }
                ).show(fragment.childFragmentManager, null)
            }
            // Unblocking is left entirely to the fragment's own alert.
            R.string.profile_options_unblock -> {
                fragment.showBlockedUsersAlert()
            }
        }
    }
}
