/*
 * Appends the given AgoraUser to the room's stage list, redraws the stage through showStage, and
 * then removes that user from the audience by id.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class LantaRenWithServiceFragmentHandleMessage3Inner111(private val fragment: LantaRenWithServiceFragment) :
    Function1<AgoraUser, Unit> {
    override fun invoke(user: AgoraUser) {
        with(fragment) {
            getRoom().stage_users = getRoom().stage_users + user
            showStage()
            removeAudienceUser(user.id)
        }
    }
}
