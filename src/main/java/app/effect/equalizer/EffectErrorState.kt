/*
 * Five singleton effect error states; extending EditorAction lets them travel wherever editor
 * actions do.
 */
package app.effect.equalizer

import app.timeline.editor.action.EditorAction

sealed class EffectErrorState : EditorAction() {
    object Cancelled : EffectErrorState()
    object Timeout : EffectErrorState()
    object NoSpace : EffectErrorState()
    object InvalidDuration : EffectErrorState()
    object PlaybackFailed : EffectErrorState()
}
