/*
 * Provides a resolution read once, at construction, from the hardware class's optimal resolution.
 */
package app.video.export

import com.fenriro.sdk.core.HardwareClass
import com.fenriro.sdk.core.VideoResolution

import app.video.export.resolution.VideoResolutionSource

class DeviceResolutionSource(hc: HardwareClass) : VideoResolutionSource {
    override val resolution: VideoResolution = hc.optimalResolution
}
