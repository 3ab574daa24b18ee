/*
 * Acts as a MotionEvent callback that hands every event, unchanged, to the fragment's
 * handleOutsideMotionEvent2 and does nothing else.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.MotionEvent

internal class VolumeSheetTouchHandler(
    private val fragment: VideoEditorV2Fragment
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        fragment.handleOutsideMotionEvent2(event)
    }
}
