/*
 * Waits 200 ms, then sets the screen state to MaskEffectActivating.
 */
package com.fenriro.sdk.veui.ui.editor

import kotlinx.coroutines.delay

internal suspend fun EditorViewModel.maskEffectActivationCoroutine() {
    delay(200L)
    state.value = EditorViewModel.ScreenState.MaskEffectActivating
}
