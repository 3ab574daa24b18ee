/*
 * Callback that requests the microphone permission through the permission manager and passes it
 * the three callbacks below. askChatroomPermission decides which callback runs for which outcome.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.Manifest
import kotlin.jvm.functions.Function0

internal class InitAction5(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    fragment.permissionManager
      .askChatroomPermission(
        Manifest.permission.RECORD_AUDIO,
        InitAction5Action1(fragment),
        InitAction5Action2(fragment),
        InitAction5Action3
      )
  }
}
