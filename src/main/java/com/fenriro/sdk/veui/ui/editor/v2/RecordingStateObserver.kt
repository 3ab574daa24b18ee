/*
 * Switches the voice record button's icon between its recording and idle drawables according to
 * the recording flag.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.selrevel.R

internal class RecordingStateObserver(private val fragment: VideoEditorV2Fragment) :
    (Boolean) -> Unit {

    override fun invoke(isRecording: Boolean) {
        // True picks the recording icon, and false picks the plain record button icon.
        val iconId = if (isRecording) {
            R.drawable.ic_voice_record_recording
        } else {
            R.drawable.ic_voice_record_button
        }
        fragment.binding.voiceRecordLayout.setImageResource(iconId)
    }
}
