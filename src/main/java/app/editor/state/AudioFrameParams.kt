/*
 * Pairs an AudioFrame with a ParcelUuid. AudioDecodeSession tags every frame it emits with its own
 * uuid.
 */
package app.editor.state

import android.os.ParcelUuid
import app.media.audio.AudioFrame

data class AudioFrameParams(
    val uuid: ParcelUuid,
    val data: AudioFrame,
)
