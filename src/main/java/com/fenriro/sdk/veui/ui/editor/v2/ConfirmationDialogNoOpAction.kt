/*
 * A stateless singleton action that does nothing when it is invoked.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal object ConfirmationDialogNoOpAction : () -> Unit {
    override fun invoke() {}
}
