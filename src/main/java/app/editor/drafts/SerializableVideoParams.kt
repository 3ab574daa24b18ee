/*
 * Draft snapshot of the video timeline: its sources and its transitions, stored as strings.
 */
package app.editor.drafts

import android.net.Uri
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

data class SerializableVideoParams(
    val sources: List<SerializableVideoSourceParams>,
    val transitions: List<String>
) {
    /**
     * Each source keeps its trimmed range, duration, rotation, type, PiP flag, extra audio URI and
     * audio presence.
     */
    data class SerializableVideoSourceParams(
        val sourceUri: Uri,
        val fromPositionMs: Long,
        val toPositionMs: Long,
        val durationMs: Long,
        val rotation: Rotation,
        val type: VideoSourceType,
        val pipApplied: Boolean,
        val additionalAudioSourceUri: Uri,

        val containsAudio: Boolean,
    )
}
