/*
 * Passes each click to the fragment's finishRecording and ignores the clicked view.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View

internal class FinishRecordingClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(p1: View) = fragment.finishRecording()
}
