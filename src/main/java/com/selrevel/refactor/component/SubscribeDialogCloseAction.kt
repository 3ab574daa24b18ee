/*
 * Dismisses the wrapped SubscribeDialog when invoked as a callback.
 */
package com.selrevel.refactor.component

class SubscribeDialogCloseAction(private val dialog: SubscribeDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
