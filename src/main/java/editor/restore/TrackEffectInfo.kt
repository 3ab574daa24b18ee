package editor.restore

import com.fenriro.sdk.core.data.TrackData

/**
 * Helper class contains audio item to playback audio and offset in milliseconds to playback audio
 * for this item.
 */
data class TrackEffectInfo(
    val trackData: TrackData,
    val startOffsetMs: Long,
    val startOffsetMsOnSource: Long,
    val durationMs: Long
)
