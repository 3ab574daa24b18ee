/*
 * Starts a subscription to a room's owner, identified by data.userId. When the stored user's
 * userRevenueBadge flag is true, it shows a SubscribeDialog on the fragment's child fragment
 * manager. Otherwise it launches SubscribeToUserActivity through the fragment's subscribeLauncher.
 */
package com.selrevel.refactor.directvoice.preview

import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.Data
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState

class SubscribeRoomOwnerAction(
    private val data: Data,
    private val fragment: PreviewRoomFragment
) :
    Function0<Unit> {
    override fun invoke() {
        val isInterestedToBeSubscribed =
            ApplicationState.instance.preferences.user.attributes.revenueBadge.userRevenueBadge
        if (isInterestedToBeSubscribed) {
            // The owner is matched among data.users by id. If none matches, the dialog gets empty
            // name and avatar but still uses data.userId.
            val owner = data.users.find { it.id == data.userId }
            SubscribeDialog(
                userId = data.userId,
                userName = owner?.name ?: "",
                avatarUrl = owner?.avatar ?: ""
            ).show(fragment.childFragmentManager, null)
        } else {
            // The activity result is handled by the ActivityResultListener registered with
            // subscribeLauncher.
            fragment.subscribeLauncher.launch(
                SubscribeToUserActivity.newIntent(
                    fragment.requireActivity(),
                    data.userId
                )
            )
        }
    }
}
