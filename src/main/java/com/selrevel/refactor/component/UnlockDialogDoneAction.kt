/*
 * Runs the dialog's onUnlock callback when one is set, then posts a DismissRunnable for it on the
 * main looper 3000 ms later.
 */
package com.selrevel.refactor.component

import android.os.Handler
import android.os.Looper
import app.dialog.listeners.DismissRunnable

class UnlockDialogDoneAction(private val dialog: UnlockDialog) : () -> Unit {
    override fun invoke() {
        dialog.onUnlock?.invoke()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DismissRunnable(dialog), 3000)
    }
}
