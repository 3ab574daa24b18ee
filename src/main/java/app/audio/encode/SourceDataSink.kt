package app.audio.encode

import android.os.ParcelUuid
import app.media.audio.AudioFrame

/**
 * Receives the audio frames of one recording or export; each frame names the source it came from.
 */
interface SourceDataSink {
    fun onAudioFrame(id: ParcelUuid, frame: AudioFrame)
}
