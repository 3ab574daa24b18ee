/*
 * Callback that prepares application-wide state through prepareLantaRen and then sets up the room
 * state. The fragment must be attached to an activity, or requireActivity throws.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.ui.base.ApplicationState
import kotlin.jvm.functions.Function0

internal class InitAction3(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    val application = fragment.requireActivity().application as ApplicationState
    application.prepareLantaRen()
    fragment.setUpRoomState()
  }
}
