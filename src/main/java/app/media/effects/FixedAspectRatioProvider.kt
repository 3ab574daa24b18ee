/*
 * Always provides a 9:16 aspect ratio, a ratio of 0.5625.
 */
package app.media.effects

import com.fenriro.sdk.core.AspectRatio

internal class FixedAspectRatioProvider : AspectRatioProvider {
    override fun provide(): AspectRatio {
        return AspectRatio(9.0 / 16.0)
    }
}
