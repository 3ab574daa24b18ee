/*
 * Immutable bundle of everything one export needs: resolution, aspect ratio and size; effects and
 * video ranges; video volume, music effects and an extra audio file; destination, name and
 * extension; and debug and HEVC flags. interactivePreviewParams is its only nullable field.
 */
package app.export

import android.net.Uri
import android.util.Size
import app.editor.state.GifMaker
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import java.io.File

data class ExportParams(
    val resolution: VideoResolution,
    val aspectRatio: AspectRatio,
    val effects: Effects,
    val videoRangeList: VideoRangeList,
    val debugEnabled: Boolean,
    val destDir: File,
    val fileExt: String,
    val fileName: String,
    val volumeVideo: Float,
    val musicEffects: List<EffectInfo2>,
    val extraAudioFile: Uri,
    val interactivePreviewParams: GifMaker.Params?,
    val size: Size,
    val useHevcIfPossible: Boolean
)
