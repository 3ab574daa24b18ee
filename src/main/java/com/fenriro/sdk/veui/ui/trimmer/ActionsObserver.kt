/*
 * Passes each list of checkable trimmer actions it observes straight to the fragment's
 * actionsAdapter through submitList.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import com.fenriro.sdk.veui.domain.TrimmerAction

class ActionsObserver(
    private val fragment: VideoTrimmerFragment
) : (List<CheckableData<TrimmerAction>>) -> Unit {
    override fun invoke(actions: List<CheckableData<TrimmerAction>>) {
        fragment.actionsAdapter.submitList(actions)
    }
}
