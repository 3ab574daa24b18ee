/*
 * Observer of the playback position. It always moves the overlay's progress marker. While the
 * fragment's isResumedForEffects flag is set, it also stretches the effect being applied so that
 * it ends at that position, trims or drops overlapping effects, and assigns the list back to the
 * timeline effects view.
 */
package com.fenriro.sdk.veui.ui.editor

import android.util.Log
import android.view.View
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView
import com.fenriro.sdk.veui.ui.widget.TimelineEffectsView
import com.selrevel.R

internal class ObserveDataPositionCallback(private val fragment: EditorFragment) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val fragment = fragment
        (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).setProgressPosition(it)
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
                    editorOverlayView.findCachedView<View>(R.id.editorTimeLineView) as TimeLineEditorView
                // Turns milliseconds into a fraction of the timeline; toFloat avoids integer
                // division, so 3000 of 12000 ms gives 0.25.
                val progress = timePosition.toFloat() / timeLineEditorView.durationMs
                val timelineEffectsView =
                    timeLineEditorView.findViewById<View>(R.id.timelineEffectsView) as TimelineEffectsView
                val effectsHistory = timeLineEditorView.effectsHistory
                val effectsList =
                    (timeLineEditorView.findViewById<View>(R.id.timelineEffectsView) as TimelineEffectsView).effectsList
                // The entry being extended comes from the history holder; the != checks below keep
                // it from shifting or removing itself.
                val currentEffect = timeLineEditorView.effectsHistoryHolder.currentEntry
                // Extend the applied effect up to the current position
                if (progress > currentEffect.endPosition) {
                    currentEffect.endPosition = progress
                    // Example: with the applied effect now at 0.2 to 0.5, a list effect at 0.3 to
                    // 0.7 is moved to start at 0.5. One at 0.3 to 0.4 is first moved to 0.5 and
                    // then, being covered, removed.
                    for (effect in effectsList) {
                        // Shift effects that start inside the applied one
                        if (currentEffect.endPosition > effect.startPosition && currentEffect.startPosition <= effect.startPosition && effect != currentEffect) {
                            effect.startPosition = currentEffect.endPosition
                        }
                        // Drop the first effect fully covered by the applied one
                        if (currentEffect.startPosition <= effect.startPosition && currentEffect.endPosition >= effect.endPosition && effect != currentEffect) {
                            effectsList.remove(effect)
                            // The loop stops right after the removal, so at most one effect is
                            // dropped per position update and iteration never continues over the
                            // changed list.
                            break
                        }
                    }
                }
                timelineEffectsView.effectsList = effectsList
            }
        }
    }
}
