/*
 * Scrolls the transitions list to the first checked entry of the given list; if several are
 * checked the earliest wins, and with none checked -1 is passed.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import gl.render.Identifiable
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider

class ScrollToCheckedTransition(
    private val fragment: VideoTrimmerFragment,
    private val transitions: List<CheckableData<TransitionEffectProvider<Identifiable>>>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.trimmerTransitionsRecyclerView.scrollToPosition(
            transitions.indexOfFirst { it.checked }
        )
    }
}
