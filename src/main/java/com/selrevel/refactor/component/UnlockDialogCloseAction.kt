/*
 * Dismisses the wrapped UnlockDialog when invoked as a callback.
 */
package com.selrevel.refactor.component

class UnlockDialogCloseAction(private val dialog: UnlockDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
