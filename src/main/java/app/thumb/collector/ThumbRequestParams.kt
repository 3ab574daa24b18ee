package app.thumb.collector

import android.net.Uri
import android.os.ParcelUuid
import com.fenriro.sdk.core.Rotation

/**
 * config applies to every entry. A uuid may appear in several entries, one for each time range.
 */
data class ThumbRequestParams(
    val config: ThumbsConfig,
    val videoRequestParams: List<ThumbVideoRequestParams>,
) {
    /**
     * Nested classes
     */

    /**
     * Common config for thumbnails
     *
     * @property numPerScreen e.g. 1.67 frames per screen which require requested range.
     *  If frame.width > frame.height, then numPerScreen is 1 otherwise thumbnails' scale
     *  differs in two dimensions and requires bitmap transformation.
     *
     * @property maxTotalDurationMs how much video duration (single video or total ranges) will be used for
     * thumbnails collection. If some video range has length less than maxTotalDurationMs / count, full range is used.
     */
    data class ThumbsConfig(
        val width: Int,
        val height: Int,
        val numPerScreen: Double,
        val maxTotalDurationMs: Long,
        val fillEntireScreen: Boolean = true,
    )

    /**
     * Application has multiple possible video range sources: device camera, local gallery,
     * local record. Any has it's own id 'uuid' to identify. Each uuid can have multiple time ranges.
     */
    data class ThumbVideoRequestParams(
        val uuid: ParcelUuid,
        val uri: Uri,
        val videoTimeRangeMs: LongRange,
        val rotation: Rotation,
    )
}
