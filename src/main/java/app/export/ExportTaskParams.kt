/*
 * Bundles the timeline ranges, effects, music tracks, video volume, cover image and output shape
 * that one export run needs.
 */
package app.export

import android.net.Uri
import android.os.Parcelable
import android.util.Size
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects

/**
 * coverUri, additionalExportData and doOnStart are mutable, so callers can fill them in after
 * construction.
 */
data class ExportTaskParams(
    val videoRanges: VideoRangeList,
    val effects: Effects,
    val musicEffects: List<EffectInfo2>,
    val videoVolume: Float,
    var coverUri: Uri = Uri.EMPTY,
    val coverFrameSize: Size,
    val aspect: AspectRatio,
    val videoResolution: VideoResolution.Exact? = null,
    var additionalExportData: Parcelable? = null,
    var doOnStart: (() -> Unit)? = null,
)
