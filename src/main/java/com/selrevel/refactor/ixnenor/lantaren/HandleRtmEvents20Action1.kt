/*
 * Callback that shows a demoted-moderator top notification and then stores the given user; unlike
 * the promoted case, it leaves the bottom bar unchanged.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

internal class HandleRtmEvents20Action1(private val fragment: LantaRenWithServiceFragment, val user: AgoraUser) :
  Function0<Unit> {
  override fun invoke() {
    fragment.showTopNotification(fragment.getString(R.string.demoted_moderator))
    fragment.updateUserInstance(user)
  }
}
