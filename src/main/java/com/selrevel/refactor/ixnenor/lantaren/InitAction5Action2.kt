package com.selrevel.refactor.ixnenor.lantaren

import kotlin.jvm.functions.Function0

/**
 * Matches InitAction2 and InitAction4 exactly, on this fragment.
 */
internal class InitAction5Action2(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    r.r.a.g(fragment).l()
  }
}
