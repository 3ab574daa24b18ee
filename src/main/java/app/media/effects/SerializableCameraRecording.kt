/*
 * Holds one camera recording: the source Uri as a String, its effects, PiP and audio flags, and an
 * extra audio Uri.
 */
package app.media.effects

import android.net.Uri
import com.fenriro.sdk.core.domain.VideoSourceType

data class SerializableCameraRecording(
    val uri: String,
    val effects: List<String>,
    val pipApplied: Boolean,
    val type: VideoSourceType,
    val containsAudio: Boolean,
    val additionalAudioSourceUri: Uri,
)
