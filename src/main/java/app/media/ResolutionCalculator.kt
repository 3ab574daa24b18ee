/*
 * Contract for deriving a frame Size from a resolution, or from a width and an AspectRatio, and
 * for adjusting resolutions.
 */
package app.media

import android.util.Size
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution

interface ResolutionCalculator {
    fun computeSize(videoResolution: VideoResolution.Exact, ratio: AspectRatio): Size
    fun computeSizeFromWidth(width: Int, ratio: AspectRatio): Size
    fun adjustResolution(videoResolution: VideoResolution.Exact): VideoResolution.Exact
}
