/*
 * Fills the effects result for a category code: 2001 and 2002 await the recent or popular list and
 * set it with scrollToFirst false, and 1001 observes the AR masks data indefinitely through an
 * EffectsLoadObserver.
 */
package com.fenriro.sdk.veui.ui.editor

import app.effects.ui.EffectsData
import app.editor.EffectsLoadObserver

internal suspend fun loadEffectsCoroutine(viewModel: EditorViewModel, category: Int) {
    viewModel.mEffectsResult.removeSource(viewModel.mEffectHandler.arMasksData)

    // The category code selects which effect source fills the result
    when (category) {
        // Any other code leaves the result unchanged beyond the source removal.
        2001 -> {
            val effects = viewModel.mRecentEffects.value.await()
            viewModel.mEffectsResult.value = EffectsData(effects, scrollToFirst = false)
        }
        2002 -> {
            val effects = viewModel.mPopularEffects.value.await()
            viewModel.mEffectsResult.value = EffectsData(effects, scrollToFirst = false)
        }
        1001 -> {
            val source = viewModel.mEffectHandler.arMasksData
            val observer = EffectsLoadObserver(source, viewModel)
            source.observeForever(observer)
        }
    }
}
