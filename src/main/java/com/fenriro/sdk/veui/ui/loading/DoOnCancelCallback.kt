/*
 * The default for EditorLoadingBottomSheet.doOnCancel, so pressing cancel does nothing until a
 * caller replaces it.
 */
package com.fenriro.sdk.veui.ui.loading

internal object DoOnCancelCallback : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
