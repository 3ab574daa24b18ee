/*
 * Adapter with no arguments that always passes true to the wrapped enabled-state callback.
 */
package com.fenriro.sdk.veui.ui.editor

internal class BackPressedCallbackTrue(
    private val callback: (isEnabled: Boolean) -> Unit
): () -> Unit {
    override fun invoke() = callback(true)
}
