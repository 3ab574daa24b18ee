/*
 * Shows the promoted-moderator notice from string resources, then passes the given AgoraUser to
 * updateUserInstance. getString needs the fragment to be attached to a context.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class LantaRenWithServiceFragmentHandleRTMEvents16Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val user: AgoraUser
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            showTopNotification(
                getString(
                    R.string.promoted_master_moderator
                )
            )

            updateUserInstance(user)
        }
    }
}
