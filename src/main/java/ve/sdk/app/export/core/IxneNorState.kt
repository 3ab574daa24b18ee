package ve.sdk.app.export.core

import android.net.Uri
import android.util.Size
import androidx.core.net.toFile
import app.export.ExportParams
import app.export.ExportParamsFactory
import app.export.util.withWatermark
import app.playback.audio.EffectInfo2
import app.watermark.WatermarkAlignment
import app.watermark.WatermarkFactory
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects

/**
 * The editor's export parameters: one MP4 in [exportDir], named by the current date in
 * MediaFileNameHelper's format (which getDateFromUri reads back), with the integrator's watermark;
 * the folder is made here, before the muxer writes into it.
 * Resolution, size and aspect ratio are placeholders here: EditorExportDataProvider resolves them
 * from the device class (DefaultResolution) and the task's aspect.
 */
class IxneNorState(
    private val exportDir: Uri,
    private val fileNameHelper: MediaFileNameHelper,
    private val watermarkFactory: WatermarkFactory
) : ExportParamsFactory {

    override fun createParams(
        effects: Effects,
        videoRangeList: VideoRangeList,
        musicEffects: List<EffectInfo2>,
        volumeVideo: Float
    ): List<ExportParams> = listOf(
        ExportParams(
            resolution = VideoResolution.DefaultResolution,
            aspectRatio = EditorAspectSettings._9_16.aspectRatio,
            effects = effects.withWatermark(watermarkFactory, WatermarkAlignment.BottomRight()),
            videoRangeList = videoRangeList,
            debugEnabled = false,
            destDir = exportDir.toFile().apply { mkdirs() },
            fileExt = FILE_EXT,
            fileName = fileNameHelper.formatCurrentDate(),
            volumeVideo = volumeVideo,
            musicEffects = musicEffects,
            extraAudioFile = Uri.EMPTY,
            interactivePreviewParams = null,
            size = Size(0, 0),
            useHevcIfPossible = false
        )
    )

    companion object {
        const val FILE_EXT = ".mp4"
    }
}
