/*
 * Refreshes the stage and audience for every user update, but stores the user as the view model's
 * target and rebuilds the bottom bar and room info only when that user is the session user.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class UpdateUserInstanceAction(private val fragment: LantaRenWithServiceFragment, private val user: AgoraUser) : () -> Unit {
    override fun invoke() {
        fragment.getRoom().apply {
            fragment.showStage()
            fragment.updateAudienceVisibility(audience_users)
            // Matches on id only, so a user object with the session user's id replaces targetUser.
            if (fragment.getSessionUser().id == this@UpdateUserInstanceAction.user.id) {
                fragment.lantaRenViewModel.targetUser = this@UpdateUserInstanceAction.user
                fragment.setUpUserBottomBar()
                fragment.setUpRoomInfo()
            }
        }
    }
}
