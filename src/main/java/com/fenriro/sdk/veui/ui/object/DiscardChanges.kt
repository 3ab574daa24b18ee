/*
 * Removes every current and excluded effect, runs the discard step on the main dispatcher, then
 * calls onConfirm once that finishes.
 */
package com.fenriro.sdk.veui.ui.`object`

import kotlinx.coroutines.withContext
import unnamed.MainDispatcherHolder

internal suspend fun ObjectEffectEditorViewModel.discardChanges(onConfirm: () -> Unit) {
    (currentEffects() + excludedEffects).forEach { effect ->
        removeEffect(effect)
    }
    withContext(MainDispatcherHolder.main) {
        discardChangesStep(this@discardChanges)
    }
    onConfirm.invoke()
}
