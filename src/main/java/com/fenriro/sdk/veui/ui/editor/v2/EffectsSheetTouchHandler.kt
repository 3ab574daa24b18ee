/*
 * Passes every MotionEvent straight to the fragment's handleOutsideMotionEvent2, with no filtering
 * or logic of its own.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.MotionEvent

internal class EffectsSheetTouchHandler(private val fragment: VideoEditorV2Fragment) : Function1<MotionEvent, Unit>{
    override fun invoke(event: MotionEvent) {
        fragment.handleOutsideMotionEvent2(event)
    }
}
