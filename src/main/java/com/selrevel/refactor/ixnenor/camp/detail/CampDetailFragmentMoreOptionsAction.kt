/*
 * Handles a tapped action-sheet item on the camp detail screen by matching item.action against
 * string resource ids. Depending on the item, it navigates to camp editing, asks the fragment's
 * view model to load rules, or builds a dialog. Each dialog it builds is stored in
 * fragment.alertDialog, replacing the previous reference, so the fragment's onDestroy can dismiss
 * it. The role passed at construction decides which dialog the leave option shows, so a role
 * change needs a new instance.
 */
package com.selrevel.refactor.ixnenor.camp.detail

import androidx.navigation.fragment.findNavController
import app.common.actionsheet.ActionSheetItem
import app.camp.detail.listeners.ActionCampDetailFragmentToEditCampFragment
import app.camp.detail.listeners.CampDetailConfirmDialogListener
import app.camp.detail.listeners.CampDetailDismissDialogListener
import app.camp.detail.listeners.CloseDialogClickListener
import app.camp.detail.listeners.DeleteCampClickListener
import app.camp.detail.listeners.DismissDialogListener
import app.chat.listeners.JsonParser
import app.dialog.Dialogs
import com.selrevel.R

class CampDetailFragmentMoreOptionsAction(
    private val fragment: CampDetailFragment,
    private val role: Int
) : (ActionSheetItem) -> Unit {

    override fun invoke(item: ActionSheetItem) {
        // An action id matching none of these branches does nothing.
        when (item.action) {
            R.string.more_option_edit_camp -> {
                val campWrapper = fragment.usersCampViewModel.camp
                // If usersCampViewModel has no camp yet, nothing happens.
                campWrapper?.let {
                    JsonParser.navigateIfPresent(
                        fragment.findNavController(),
                        ActionCampDetailFragmentToEditCampFragment(it)
                    )
                }
            }
            R.string.more_option_edit_rules_camp -> {
                val campViewModel = this.fragment.campViewModel
                val campId = this.fragment.args.campId
                // This calls the edit-rules loader, while the view-rules branch below goes through
                // the fragment's display loader. Both use the nav-arg camp id.
                campViewModel.getRulesForEditRules(campId)
            }
            R.string.more_option_view_rules_camp -> {
                this.fragment.loadRulesToDisplay()
            }
            R.string.more_option_delete_camp -> {
                val title = this.fragment.getString(R.string.delete_camp_title)
                val description = this.fragment.getString(R.string.delete_camp_description)
                val acceptAction = this.fragment.getString(R.string.delete_camp_action_accept)
                val denyAction = this.fragment.getString(R.string.delete_camp_action_cancel)

                fragment.alertDialog = Dialogs.createConfirmDialog(
                    fragment.requireActivity(),
                    title,
                    description,
                    acceptAction,
                    denyAction,
                    null,
                    DeleteCampClickListener(fragment),
                    DismissDialogListener(fragment)
                )
                fragment.alertDialog.show()
            }
            R.string.more_option_leave_camp -> {
                // Role 1 gets an info dialog with a single dismiss listener. Roles 2 and 3 reuse
                // the fragment's leave confirmation. Any other role value does nothing.
                when (role) {
                    // the leader only gets an information dialog
                    1 -> {
                        val title = this.fragment.getString(R.string.leave_camp_leader_title)
                        val description = this.fragment.getString(R.string.leave_camp_leader_description)
                        fragment.alertDialog = Dialogs.createInfoDialog(
                            fragment.requireActivity(),
                            title,
                            description,
                            listener = CampDetailDismissDialogListener(fragment)
                        )
                        fragment.alertDialog.show()

                    }
                    2, 3 -> {
                        fragment.showLeaveCampDialog()
                    }
                }
            }
            R.string.more_option_remove_admin_role -> {
                val title = this.fragment.getString(R.string.remove_my_admin_role_title)
                val description = this.fragment.getString(R.string.remove_my_admin_role_description)
                val acceptAction = this.fragment.getString(R.string.remove_my_admin_role_accept)
                val denyAction = this.fragment.getString(R.string.remove_my_admin_role_cancel)

                // The confirm listener and the cancel listener each receive the fragment, the same
                // pattern the delete branch uses.
                fragment.alertDialog = Dialogs.createConfirmDialog(
                    fragment.requireActivity(),
                    title,
                    description,
                    acceptAction,
                    denyAction,
                    null,
                    CampDetailConfirmDialogListener(fragment),
                    CloseDialogClickListener(fragment)
                )
                fragment.alertDialog.show()
            }
        }
    }

}
