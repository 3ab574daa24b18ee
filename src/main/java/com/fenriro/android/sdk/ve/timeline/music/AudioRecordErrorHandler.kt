/*
 * Reacts to playback or recording failures by signalling a timeout to the effect observers,
 * logging the error with a message picked by exception type, and then resetting the music editor.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.os.RemoteException
import app.effect.equalizer.EffectErrorState
import app.editor.model.PlaybackErrorListener
import app.ui.ext.ConsumableEvent
import java.io.IOException

class AudioRecordErrorHandler(
    private val viewModel: MusicEditorViewModel,
) : PlaybackErrorListener {
    override fun onError(e: Throwable) {
        // postValue is used so this can be called off the main thread; the Timeout state is posted
        // for every error, whatever its type.
        viewModel.selectedEffectEvent.postValue(ConsumableEvent(EffectErrorState.Timeout))

        // Branches are checked top to bottom and the first matching type wins; any throwable not
        // listed falls to the buffering message.
        val errorMessage = when (e) {
            is IllegalArgumentException -> "Set null or wrong AudioAttributes in AudioRecord or set null or wrong AudioFormat in AudioRecord or set wrong  audio source in AudioRecord or set invalid buffer size in AudioRecord or session ID in AudioRecord or unsupported channel configuration in AudioRecord or unsupported deprecated configuration in AudioRecord or set invalid audio source in AudioRecord or set invalid sample rate in AudioRecord or Unsupported sample encoding (Should be ENCODING_PCM_8BIT, ENCODING_PCM_16BIT, or ENCODING_PCM_FLOAT) or no valid capture preset in AudioAttributes argument in AudioRecord"
            is UnsupportedOperationException -> "Parameters set on the AudioRecord.Builder is incompatible, or they are not supported by the device, or the device was not available."
            is IllegalStateException -> "startRecording() called on an uninitialized AudioRecord or stop() called on an uninitialized AudioRecord."
            is RemoteException -> "Error talking to AudioService when handling full submix volume."
            is IOException -> "Error occurs when AudioRecord tried to get active microphones."
            else -> "Error occurs while buffering audio data."
        }

        viewModel.logError(e, errorMessage)
        // The reset runs last, after the error has been signalled and logged.
        viewModel.resetMusicEditor()
    }
}
