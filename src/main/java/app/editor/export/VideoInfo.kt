package app.editor.export

import android.util.Size
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.effects.Effects

/**
 * Model for describing detailed info about processed video.
 */
data class VideoInfo(
    val exportTaskDurationMs: Long,
    val exportedVideoDurationMs: Long,
    val size: Size,
    val aspectRatio: Double,
    val effects: Effects,
    val musicEffects: List<EffectInfo2>,
    val sources: List<VideoInfoRange>
) {

    /**
     * Search source info by their type ignoring case.
     */
    fun filterSources(type: VideoSourceType): List<VideoInfoRange> {
        // Compares the enum's toString() with each source type ignoring case, so "abc" matches
        // "ABC"; no match gives an empty list.
        return sources.filter { type.toString().equals(it.type, true) }
    }

    /** Source info with time range constrains. */
    data class VideoInfoRange(
        val title: String?,
        val type: String,
        val duration: Long,
        val startMs: Int,
        val endMs: Int
    )
}
