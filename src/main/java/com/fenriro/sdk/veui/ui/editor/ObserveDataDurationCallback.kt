/*
 * Observer that forwards each Int it receives, unchanged, to the editor overlay's setDuration,
 * finding the overlay through the fragment on every call.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

internal class ObserveDataDurationCallback(private val fragment: EditorFragment) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val fragment = fragment
        (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).setDuration(it)
    }
}
