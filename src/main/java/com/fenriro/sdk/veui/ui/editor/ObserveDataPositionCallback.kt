package com.fenriro.sdk.veui.ui.editor

import android.util.Log
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView
import com.fenriro.sdk.veui.ui.widget.TimelineEffectsView
import com.selrevel.R

internal class ObserveDataPositionCallback(private val fragment: EditorFragment) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val fragment = fragment
        (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).setProgressPosition(it)
        // The flag is set by ObserveDataEffectCallback while an effect id is present, so only then
        // does the position grow the current effect.
        if (fragment.isResumedForEffects) {
            val fragment = fragment
            val editorOverlayView = fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView
            val timePosition = it
            val viewState = editorOverlayView.viewState
            // Timeline effects can only be applied in these overlay states
            if (viewState != 102 && viewState != 103 && viewState != 108) {
                Log.e("EditorOverlayView", "Wrong view state (${editorOverlayView.viewState}) to apply timeline effect")
            } else {
                val timeLineEditorView =
                    editorOverlayView.findCachedViewById(R.id.editorTimeLineView) as TimeLineEditorView
                // Effect start and end are compared with this ratio, so they share its
                // fraction-of-duration scale; 1500 ms of 6000 ms gives 0.25.
                val progress = timePosition.toFloat() / timeLineEditorView.durationMs
                val timelineEffectsView =
                    timeLineEditorView.findCachedViewById(R.id.timelineEffectsView) as TimelineEffectsView
                val effectsHistory = timeLineEditorView.effectsHistory
                val effectsList =
                    (timeLineEditorView.findCachedViewById(R.id.timelineEffectsView) as TimelineEffectsView).effectsList
                val currentEffect = effectsHistory.currentEffect
                // Extend the applied effect up to the current position
                if (progress > currentEffect.end) {
                    // End only grows; a position behind it leaves the effect unchanged.
                    currentEffect.end = progress
                    for (effect in effectsList) {
                        // Shift effects that start inside the applied one
                        if (currentEffect.end > effect.start && currentEffect.start <= effect.start && effect != currentEffect) {
                            effect.start = currentEffect.end
                        }
                        // Drop the first effect fully covered by the applied one
                        if (currentEffect.start <= effect.start && currentEffect.end >= effect.end && effect != currentEffect) {
                            effectsList.remove(effect)
                            break
                        }
                    }
                }
                // Written back on every position in these states, even when nothing changed.
                timelineEffectsView.effectsList = effectsList
            }
        }
    }
}
