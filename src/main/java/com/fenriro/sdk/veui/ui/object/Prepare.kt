/*
 * Starts a coroutine that restores effects on the background dispatcher rather than on the
 * caller's thread.
 */
package com.fenriro.sdk.veui.ui.`object`

import kotlinx.coroutines.withContext
import unnamed.DispatchersHolder

internal fun ObjectEffectEditorViewModel.prepare() {
    launchCoroutine {
        withContext(DispatchersHolder.background) {
            restoreEffects(this@prepare)
        }
    }
}
