/*
 * Wraps a one-argument function as a LiveData Observer that equals any other function-adapter
 * observer wrapping the same function.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) {
    // The cast is unchecked, so a value of the wrong type fails inside the function rather than
    // here.
    @Suppress("UNCHECKED_CAST")
    (function as Function1<Any?, *>).invoke(t)
  }

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      function == other.functionDelegate
    } else {
      false
    }
  }

  /**
   * Hashing the wrapped function keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    return function.hashCode()
  }

  override val functionDelegate: Function<*>
    get() = function
}
