/*
 * Callback singleton whose invoke does nothing.
 */
package com.selrevel.refactor.ixnenor.lantaren

import kotlin.jvm.functions.Function0

internal object InitAction1 : Function0<Unit> {
  override fun invoke() {
  }
}
