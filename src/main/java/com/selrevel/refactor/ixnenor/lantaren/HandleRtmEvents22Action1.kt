/*
 * Callback that replaces the permissions of the fragment's current room with the given
 * ChannelPermissions; it refreshes nothing on screen.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions

internal class HandleRtmEvents22Action1(val fragment: LantaRenWithServiceFragment, val permissions: ChannelPermissions) :
  Function0<Unit> {
  override fun invoke() {
    fragment.getRoom().permissions = permissions
  }
}
