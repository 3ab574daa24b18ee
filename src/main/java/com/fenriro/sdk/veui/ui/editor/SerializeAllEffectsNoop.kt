/*
 * Default no-op callback for serializeAllEffects when the caller passes none.
 */
package com.fenriro.sdk.veui.ui.editor

internal object SerializeAllEffectsNoop : () -> Unit {
    override fun invoke() {}
}
