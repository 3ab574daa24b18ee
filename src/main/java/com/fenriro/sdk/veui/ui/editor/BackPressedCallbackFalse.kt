/*
 * Adapter with no arguments that always passes false to the wrapped enabled-state callback.
 */
package com.fenriro.sdk.veui.ui.editor

internal class BackPressedCallbackFalse(
    private val callback: (isEnabled: Boolean) -> Unit
): () -> Unit {
    override fun invoke() = callback(false)
}
