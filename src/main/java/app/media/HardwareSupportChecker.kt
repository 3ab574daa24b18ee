package app.media

import com.fenriro.sdk.core.HardwareClass

/**
 * Implementation of SupportChecker.
 * Uses HardwareClassProvider to determine if the device is supported.
 */
class HardwareSupportChecker(@JvmField val hardwareClassProvider: HardwareClassProvider) : SupportChecker {
    /**
     * Queries the provider on each call; only PERF_C0_NOT_SUPPORTED counts as unsupported.
     */
    override fun isSupported(): Boolean {
        return hardwareClassProvider.getHardwareClass() != HardwareClass.PERF_C0_NOT_SUPPORTED
    }
}
