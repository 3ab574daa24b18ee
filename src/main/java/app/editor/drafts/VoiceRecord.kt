/*
 * One voice recording: id, start and stop milliseconds, and file path.
 */
package app.editor.drafts

import android.os.ParcelUuid

data class VoiceRecord(
    val id: ParcelUuid,
    val startPositionMs: Long,
    val stopPositionMs: Long,
    val voiceRecordingFilepath: String
)
