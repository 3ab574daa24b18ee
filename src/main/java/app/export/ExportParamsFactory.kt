/*
 * Turns effects, video ranges, music effects and video volume into ExportParams; one call can
 * yield several.
 */
package app.export

import app.playback.audio.EffectInfo2
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects

interface ExportParamsFactory {
    fun createParams(
        effects: Effects,
        videoRangeList: VideoRangeList,
        musicEffects: List<EffectInfo2>,
        volumeVideo: Float
    ): List<ExportParams>

}
