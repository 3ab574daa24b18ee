/*
 * Callback that shows a fixed, untranslated join-error text as a short toast in the given context.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.content.Context
import android.widget.Toast
import kotlin.jvm.functions.Function0

internal class OnViewCreatedAction131(private val context: Context) :
  Function0<Unit> {
  override fun invoke() {
    Toast.makeText(
      context,
      "[0].Error on join chatroom.",
      Toast.LENGTH_SHORT
    ).show()
  }
}
