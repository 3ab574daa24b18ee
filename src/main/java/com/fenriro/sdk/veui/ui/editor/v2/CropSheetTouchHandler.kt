/*
 * Wraps the fragment's handleOutsideMotionEvent2 as a MotionEvent function, passing each event
 * through unchanged.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.MotionEvent

internal class CropSheetTouchHandler(private val fragment: VideoEditorV2Fragment) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        fragment.handleOutsideMotionEvent2(event)
    }
}
