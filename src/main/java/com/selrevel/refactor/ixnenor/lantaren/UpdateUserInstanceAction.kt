package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class UpdateUserInstanceAction(private val fragment: LantaRenWithServiceFragment, private val user: AgoraUser) : () -> Unit {
    override fun invoke() {
        fragment.room.apply {
            fragment.showStage()
            fragment.updateAudienceVisibility(audience_users)
            // Stage and audience refresh for any user, but target user, bottom bar and room info
            // change only when the update concerns the session user.
            if (fragment.sessionUser.id == user.id) {
                fragment.lantaRenViewModel.targetUser = user
                fragment.setUpUserBottomBar()
                fragment.bindRoomInfo()
            }
        }
    }
}
