/*
 * Supplies an aspect ratio on demand through a single provide call.
 */
package app.media.effects

import com.fenriro.sdk.core.AspectRatio

interface AspectRatioProvider {
    fun provide(): AspectRatio
}
