package app.video.export.resolution

import android.net.Uri
import app.export.ExportParams
import app.export.ExportParamsFactory
import app.playback.audio.EffectInfo2
import app.watermark.WatermarkFactory
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import ve.sdk.app.export.core.IxneNorState

/**
 * The app's export parameters (in place of the SDK's default): the editor's (IxneNorState: one MP4 in
 * [exportDir], named by the current date, with the app's watermark at the bottom right) at the resolution
 * that [resolutionSource] gives (the device's optimal one), then the same video without the watermark:
 * the export hands back both, watermarked first (LandingContainer's ExportResultCallback reads them so).
 */
class ExportResolution(
    exportDir: Uri,
    private val resolutionSource: VideoResolutionSource,
    watermarkFactory: WatermarkFactory
) : ExportParamsFactory {

    private val editorParams = IxneNorState(exportDir, MediaFileNameHelper(), watermarkFactory)

    override fun createParams(
        effects: Effects,
        videoRangeList: VideoRangeList,
        musicEffects: List<EffectInfo2>,
        volumeVideo: Float
    ): List<ExportParams> = editorParams.createParams(effects, videoRangeList, musicEffects, volumeVideo)
        .map { it.copy(resolution = resolutionSource.resolution) }
        .flatMap { watermarked -> listOf(watermarked, watermarked.copy(effects = effects.copyStacks(), fileName = watermarked.fileName + PLAIN_SUFFIX)) }

    companion object {
        /** The plain copy's name: the watermarked video's date name with this after it (the date still reads back). */
        const val PLAIN_SUFFIX = "_plain"
    }
}
