package com.selrevel.refactor.ixnenor.lantaren

import kotlin.jvm.functions.Function0

/**
 * Holds the fragment only to pass it to the call below.
 */
internal class InitAction2(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    r.r.a.g(fragment).l()
  }
}
