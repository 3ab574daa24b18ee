/*
 * Callback that prepares application state with prepareLantaRen and then sets up the room state.
 * The application must be an ApplicationState, or the cast throws.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.ui.base.ApplicationState
import kotlin.jvm.functions.Function0

internal class InitAction5Action1(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    val application = fragment.requireActivity().application as ApplicationState
    application.prepareLantaRen()
    fragment.setUpRoomState()
  }
}
