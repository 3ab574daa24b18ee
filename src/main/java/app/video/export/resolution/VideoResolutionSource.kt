/*
 * Describes anything that exposes a single video resolution value.
 */
package app.video.export.resolution

import com.fenriro.sdk.core.VideoResolution

interface VideoResolutionSource {
    val resolution: VideoResolution
}
