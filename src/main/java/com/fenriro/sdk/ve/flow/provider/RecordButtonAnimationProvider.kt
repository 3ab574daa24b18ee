/*
 * Drives the animations of one lazily created RecordButtonView from the recording control's
 * capture states and record commands. createView builds the view once and caches it, so setState
 * and onRecordCommand do nothing until createView has run. The three registration methods store
 * callbacks that fire only when the matching animation finishes. onCaptureClick feeds the
 * start-recording callback, onDismiss feeds the one run after photo animations, and
 * onResultChanged feeds the one that gets the stop result.
 */
package com.fenriro.sdk.ve.flow.provider

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.camera.control2.resolveAttributeResourceId
import app.camera.control2.RecordingControl
import app.camera.control2.RecordingControl.CaptureState
import app.camera.control2.RecordingControl.RecordCommand
import com.fenriro.sdk.ve.flow.widget.RecordButtonView
import com.selrevel.R

internal class RecordButtonAnimationProvider : RecordingControl {

    private var recordButtonView: RecordButtonView? = null

    /**
     * Run at the end of both the Countdown take-photo animation and the Processing stop-capturing
     * animation; set through onDismiss.
     */
    private var onEndTakenPictureAnimationCallback: () -> Unit = {}

    /**
     * Run once the start-video-record animation ends; set through onCaptureClick.
     */
    private var onStartRecordingAnimationCallback: () -> Unit = {}

    /**
     * Receives the Boolean that animateStopVideoRecord passes to its end block on CancelRecord;
     * set through onResultChanged.
     */
    private var onEndRecordingAnimationCallback: (Boolean) -> Unit = {}

    override fun setState(state: CaptureState) {
        when (state) {
            CaptureState.Ready -> {
                //Nothing to do
            }
            CaptureState.Countdown -> {
                recordButtonView?.also { view ->
                    view.animateTakePhoto {
                        onEndTakenPictureAnimationCallback()
                    }
                }
            }
            CaptureState.Recording -> {
                recordButtonView?.also { view ->
                    view.recordingImageView.setImageResource(R.drawable.anim_rec_btn_photo_capturing_start)
                    with(view) { recordingImageView.animateView() }
                }
            }
            CaptureState.Processing -> {
                recordButtonView?.also { view ->
                    view.animateStopPhotoCapturing {
                        onEndTakenPictureAnimationCallback()
                    }
                }
            }
            // Failed plays the same stop animation as Processing but passes no end block, so no
            // registered callback fires.
            CaptureState.Failed -> {
                recordButtonView?.also { view ->
                    view.animateStopPhotoCapturing()
                }
            }
        }
    }

    override fun createView(context: Context): View {
        // Repeated calls return the cached view; a new one is themed with the style resolved from
        // the recordButtonStyle attribute.
        return recordButtonView ?: RecordButtonView(
            ContextThemeWrapper(
                context,
                context.resolveAttributeResourceId(R.attr.recordButtonStyle)
            )
        ).also {
            recordButtonView = it
        }
    }

    override fun switchFacing() {}

    override fun onRecordCommand(command: RecordCommand) {
        when (command) {
            is RecordCommand.StartRecord -> {
                // With zero or negative available time, neither the start animation nor the start
                // callback runs.
                if (command.availableDurationMs <= 0L) //Cancel if it can't start
                    return

                recordButtonView?.also { view ->
                    view.animateStartVideoRecord {
                        onStartRecordingAnimationCallback()
                    }
                }
            }
            is RecordCommand.StopRecord -> {
                //Nothing to do
            }
            is RecordCommand.CancelRecord -> {
                recordButtonView?.also { view ->
                    view.animateStopVideoRecord {
                        onEndRecordingAnimationCallback(it)
                    }
                }
            }
        }
    }

    override fun onCaptureClick(callback: () -> Unit) {
        onStartRecordingAnimationCallback = callback
    }

    override fun onDismiss(callback: () -> Unit) {
        onEndTakenPictureAnimationCallback = callback
    }

    override fun onResultChanged(callback: (Boolean) -> Unit) {
        onEndRecordingAnimationCallback = callback
    }
}
