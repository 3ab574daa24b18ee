package app.media

import com.fenriro.sdk.core.VideoResolution

/**
 * Provides video resolutions for different quality levels.
 */
interface ResolutionProvider {
    /**
     * Each quality level maps to one exact VideoResolution.
     */
    fun getHighResolution(): VideoResolution.Exact

    fun getMediumResolution(): VideoResolution.Exact

    fun getLowResolution(): VideoResolution.Exact

    fun getLowestResolution(): VideoResolution.Exact
}
