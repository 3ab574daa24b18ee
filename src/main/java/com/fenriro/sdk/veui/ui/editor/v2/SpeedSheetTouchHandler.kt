/*
 * Forwards each MotionEvent it receives to the fragment's handleOutsideMotionEvent2 unchanged, so
 * it can serve as a touch callback.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.MotionEvent

internal class SpeedSheetTouchHandler(
    private val fragment: VideoEditorV2Fragment
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        fragment.handleOutsideMotionEvent2(event)
    }
}
