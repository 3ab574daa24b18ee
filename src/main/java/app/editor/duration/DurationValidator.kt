/*
 * Checks whether videos plus audio tracks fit under the configured maximum total duration.
 */
package app.editor.duration

import app.editor.model.EditorConfig
import app.media.validation.timeline.TimelineSource

class DurationValidator(private val editorConfig: EditorConfig) : TimelineSource {
    override val capacityMs: Long
        get() = editorConfig.maxTotalVideoDurationMs

    override fun hasCapacityFor(videoDurations: List<Long>, audioTracksSize: Int): Boolean {
        // Each audio track reserves one slideshow duration: videos 3000 and 4000 plus two tracks
        // at 2000 total 11000.
        val reservedSpaceForAudio = audioTracksSize * editorConfig.slideShowSourceVideoDurationMs
        val expectedTimelineSize = videoDurations.sum() + reservedSpaceForAudio
        return editorConfig.maxTotalVideoDurationMs >= expectedTimelineSize
    }
}
