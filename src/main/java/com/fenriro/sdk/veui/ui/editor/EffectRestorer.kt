/*
 * Wraps the timeline's restoreEffect as a function value for callers that expect a TimedEffect
 * callback.
 */
package com.fenriro.sdk.veui.ui.editor

import app.timeline.TimedEffect

internal class EffectRestorer(private val viewModel: EditorViewModel) : (TimedEffect) -> Unit {
    override fun invoke(restoredEffect: TimedEffect) {
        viewModel.timeline.restoreEffect(restoredEffect)
    }
}
