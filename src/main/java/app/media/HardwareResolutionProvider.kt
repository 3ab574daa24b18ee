/*
 * Maps every quality tier to the same resolution: the optimalResolution of the hardware class read
 * once from the provider at construction.
 */
package app.media

import com.fenriro.sdk.core.HardwareClass
import com.fenriro.sdk.core.VideoResolution

/**
 * Hardware-based resolution provider.
 * Determines resolutions based on device hardware class.
 *
 * @property hardwareClassProvider Provider for hardware class information
 */
class HardwareResolutionProvider(@JvmField val hardwareClassProvider: HardwareClassProvider) : ResolutionProvider {
    /**
     * Captured once, so if the provider later reports a different class, for example after
     * HardwareClassDetector.hardwareClass is reassigned, this value stays unchanged.
     */
    @JvmField
    val hardwareClass: HardwareClass = hardwareClassProvider.getHardwareClass()

    override fun getHighResolution(): VideoResolution.Exact {
        return hardwareClass.optimalResolution
    }

    override fun getMediumResolution(): VideoResolution.Exact {
        return hardwareClass.optimalResolution
    }

    override fun getLowResolution(): VideoResolution.Exact {
        return hardwareClass.optimalResolution
    }

    override fun getLowestResolution(): VideoResolution.Exact {
        return hardwareClass.optimalResolution
    }
}
