/*
 * Submits each observed list of transition providers to the fragment's transitionsAdapter, paired
 * with a TrimmerTransitionsApplier built from the fragment and that same list, the same pattern
 * the aspects observer uses.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import gl.render.Identifiable
import app.editor.observers.TrimmerTransitionsApplier
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider

class TransitionsObserver(
    private val fragment: VideoTrimmerFragment
) : (List<CheckableData<TransitionEffectProvider<Identifiable>>>) -> Unit {
    override fun invoke(transitions: List<CheckableData<TransitionEffectProvider<Identifiable>>>) {
        fragment.transitionsAdapter.submitList(
            transitions,
            TrimmerTransitionsApplier(fragment, transitions)
        )
    }
}
