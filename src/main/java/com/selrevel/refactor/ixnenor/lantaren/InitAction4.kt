package com.selrevel.refactor.ixnenor.lantaren

import kotlin.jvm.functions.Function0

/**
 * Makes the same call as InitAction2 and InitAction5Action2, on this fragment.
 */
internal class InitAction4(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    r.r.a.g(fragment).l()
  }
}
