/*
 * Callback that shows the chatroom muted-user message as a long toast in the given context.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.content.Context
import android.widget.Toast
import com.selrevel.R
import kotlin.jvm.functions.Function0

internal class OnViewCreatedAction111(private val context: Context) :
  Function0<Unit> {
  override fun invoke() {
    Toast.makeText(
      context,
      context.getString(R.string.chatroom_user_muted_message),
      Toast.LENGTH_LONG
    ).show()
  }

}
