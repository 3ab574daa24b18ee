/*
 * Runs the confirm step of an unlock dialog, unlocking a post or a galreBex item, or sending the
 * user to the subscribers list.
 */
package com.selrevel.refactor.profile

import com.selrevel.refactor.component.UnlockDialog

class UnlockAlertAction(
    private val type: String,
    private val profileFragment: ProfileFragment,
    private val targetId: Int,
    private val index: Int,
    private val unlockDialog: UnlockDialog
) : () -> Unit {

    override fun invoke() {
        // Only the "post" type shows the loading dialog, and every other type takes the branch
        // below.
        if (type == "post") {
            profileFragment.showLoadingDialog()
            profileFragment.profileViewModel.unlockPost(targetId, index, unlockDialog.onUnlockDone)
        } else {
            // Example: with pageIndex 2, index 2 unlocks and index 3 dismisses the dialog and
            // opens the subscribers list.
            if (index <= profileFragment.profileViewModel.pageIndex) {
                profileFragment.profileViewModel.unlockGalreBex(targetId, index, unlockDialog.onUnlockDone)
            } else {
                unlockDialog.dismiss()
                profileFragment.openSubscribersList()
            }
        }
    }
}
