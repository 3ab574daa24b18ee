/*
 * Dismiss handler that always reports false to the callback.
 */
package com.fenriro.sdk.veui.ui.editor

internal class OnNextDismissAction3(val callbackEvent: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callbackEvent(false)
    }
}
