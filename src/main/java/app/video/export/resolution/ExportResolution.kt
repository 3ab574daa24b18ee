package app.video.export.resolution

import android.net.Uri
import android.util.Size
import androidx.core.net.toFile
import app.export.ExportParams
import app.export.ExportParamsFactory
import app.export.util.withWatermark
import app.playback.audio.EffectInfo2
import app.watermark.WatermarkAlignment
import app.watermark.WatermarkFactory
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects

/**
 * The app's export parameters (in place of the SDK's default): one MP4 in [exportDir], named by the current
 * date in the SDK's media file name format, at the resolution that [resolutionSource] gives (the device's
 * optimal one), with the app's watermark at the bottom right; the folder is made here.
 */
class ExportResolution(
    private val exportDir: Uri,
    private val resolutionSource: VideoResolutionSource,
    private val watermarkFactory: WatermarkFactory
) : ExportParamsFactory {

    override fun createParams(
        effects: Effects,
        videoRangeList: VideoRangeList,
        musicEffects: List<EffectInfo2>,
        volumeVideo: Float
    ): List<ExportParams> = listOf(
        ExportParams(
            resolution = resolutionSource.resolution,
            aspectRatio = EditorAspectSettings._9_16.aspectRatio,
            effects = effects.withWatermark(watermarkFactory, WatermarkAlignment.BottomRight()),
            videoRangeList = videoRangeList,
            debugEnabled = false,
            destDir = exportDir.toFile().apply { mkdirs() },
            fileExt = ".mp4",
            fileName = MediaFileNameHelper().formatCurrentDate(),
            volumeVideo = volumeVideo,
            musicEffects = musicEffects,
            extraAudioFile = Uri.EMPTY,
            interactivePreviewParams = null,
            size = Size(0, 0),
            useHevcIfPossible = false
        )
    )
}
