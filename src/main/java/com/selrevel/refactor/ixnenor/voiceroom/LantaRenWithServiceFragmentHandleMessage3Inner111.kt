package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.model.data.api.dto.ixnenor.voiceroom.AgoraUser

class LantaRenWithServiceFragmentHandleMessage3Inner111(private val fragment: LantaRenWithServiceFragment) :
    Function1<AgoraUser, Unit> {
    override fun invoke(user: AgoraUser) {
        with(fragment) {
            // The user joins the stage list before showStage runs; audience removal comes last.
            room.stage_users.add(user)
            showStage()
            removeUserFromAudience(user.id)
        }
    }
}
