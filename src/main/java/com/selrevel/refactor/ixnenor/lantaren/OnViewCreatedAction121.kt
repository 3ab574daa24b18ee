/*
 * Callback that first looks up the chatroom muted-user message and then shows it as a long toast
 * in the given context.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.content.Context
import android.widget.Toast
import com.selrevel.R
import kotlin.jvm.functions.Function0

internal class OnViewCreatedAction121(private val context: Context) :
  Function0<Unit> {
  override fun invoke() {
    val message = context.getString(R.string.chatroom_user_muted_message)
    Toast.makeText(
      context,
      message,
      Toast.LENGTH_LONG
    ).show()
  }

}
