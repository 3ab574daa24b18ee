/*
 * Effect parameters: either a background media item or no background.
 */
package app.media.effects

import app.media.io.item.MediaItem

sealed class EffectParams {
    data class BackgroundFile(@JvmField val resource: MediaItem) : EffectParams()
    object NoBackground : EffectParams()
}
