/*
 * Asks for confirmation before deleting the last recorded clip, but only when the recorder holds
 * at least one clip. With none, a click does nothing. The last timeline entry is highlighted
 * before the dialog opens, so it stays marked while the dialog is open.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import com.fenriro.sdk.cameraui.domain.CameraAlertType
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.cameraui.ui.widget.TimeLineRecorderView
import com.selrevel.R
import java.lang.ref.WeakReference

internal class DeleteLastRecordingClick(private val fragment: CameraFragment, private val view: CameraOverlayView) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (fragment.cameraViewModel.videoRecorder.hasRecordedVideos()) {
            fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
                .findViewById<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
                .highlightLastEntry()
            // The dialog's context comes from the overlay passed in and is held weakly. The first
            // lambda deletes the clip. The other two both restore the highlighted entry's color,
            // so any outcome but the first undoes the highlight.
            fragment.cameraViewModel.confirmationDialogProvider.show(
                WeakReference(view.context), fragment.childFragmentManager, CameraAlertType.DELETE_LAST_VIDEO, false,
                {
                    fragment.deleteLastRecording()
                },
                {
                    fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
                        .findViewById<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
                        .resetLastEntryColor()
                },
                {
                    fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
                        .findViewById<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
                        .resetLastEntryColor()
                })
        }
    }
}
