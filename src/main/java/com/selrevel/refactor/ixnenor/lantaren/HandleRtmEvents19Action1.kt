/*
 * Callback that rebuilds the user bottom bar, shows a promoted-moderator top notification, and
 * then stores the given user through updateUserInstance.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

internal class HandleRtmEvents19Action1(private val fragment: LantaRenWithServiceFragment, val user: AgoraUser) :
  Function0<Unit> {
  override fun invoke() {
    fragment.setUpUserBottomBar()
    fragment.showTopNotification(fragment.getString(R.string.promoted_moderator))
    fragment.updateUserInstance(user)
  }
}
