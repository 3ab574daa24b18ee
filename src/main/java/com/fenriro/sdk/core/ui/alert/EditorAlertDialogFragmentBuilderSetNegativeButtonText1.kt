/*
 * Singleton callback object; invoking it does nothing and returns Unit.
 */
package com.fenriro.sdk.core.ui.alert

object EditorAlertDialogFragmentBuilderSetNegativeButtonText1 : () -> Unit {
    override fun invoke() = Unit
}
