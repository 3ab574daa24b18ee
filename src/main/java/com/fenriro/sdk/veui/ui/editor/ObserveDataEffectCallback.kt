/*
 * Observer of the id of the effect being applied, null when none. When applying ends, it pushes
 * the timeline's effects list onto the effects history. It then stores on the fragment whether an
 * effect is active and tells the overlay through setEffectApplying. ObserveDataPositionCallback
 * reads that flag to extend the effect while it runs.
 */
package com.fenriro.sdk.veui.ui.editor

import android.util.Log
import android.view.View
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView
import com.fenriro.sdk.veui.ui.widget.TimelineEffectsView
import com.selrevel.R
import java.util.UUID

internal class ObserveDataEffectCallback(private val fragment: EditorFragment) : Function1<UUID?, Unit> {
    override fun invoke(it: UUID?) {
        // The flag still holds the previous call's value here, so this branch runs only when an
        // active effect gives way to null.
        if (fragment.isResumedForEffects && it == null) {
            val fragment = fragment
            val editorOverlayView = fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView
            val viewState = editorOverlayView.viewState
            // Timeline effects can only be applied in these overlay states
            if (viewState != 102 && viewState != 103 && viewState != 108) {
                Log.e("EditorOverlayView", "Wrong view state (${editorOverlayView.viewState}) to apply timeline effect")
            } else {
                val timeLineEditorView =
                    editorOverlayView.findCachedView<View>(R.id.editorTimeLineView) as TimeLineEditorView
                val effectsHistory = timeLineEditorView.effectsHistory
                val effectsList =
                    (timeLineEditorView.findViewById<View>(R.id.timelineEffectsView) as TimelineEffectsView).effectsList
                effectsHistory.push(effectsList)
            }
        }
        // Must come after the check above, which depends on the old value.
        fragment.isResumedForEffects = it != null
        val fragment2 = fragment
        (fragment2.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).setEffectApplying(it != null)
    }
}
