/*
 * Decides whether a sprite layer is active at the current video position. The playback time plus
 * the trim start time is tested against the sprite's start and end window in nanoseconds. The
 * VideoState is fetched from the state handler the first time it is needed.
 */
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import unnamed.BaseLayer

abstract class AbstractSpriteLayer(
    stateHandler: StateHandler,
    val spriteSettings: SpriteLayerSettings
) : BaseLayer(stateHandler) {
    init {
        // Creates a load state resolver that is never read
        lazy { stateHandler.getStateModel(LoadState::class.java) }
    }

    private val videoStateLazy = lazy { stateHandler.getStateModel(VideoState::class.java) }

    override fun isInTimeRange(): Boolean {
        // This is true when skipTimeCheck is set and the video state ignores time ranges, or when
        // the shifted playback time lies in the window. For example, with start 1000 and no end
        // set, the end reads Long.MAX_VALUE / 2, so any time of 1000 or more passes.
        return (skipTimeCheck && videoStateLazy.value.isTimeRangeIgnored)
                || (spriteSettings.startTimeInNano..spriteSettings.getEndTimeInNano())
            .contains(videoStateLazy.value.playbackTime + videoStateLazy.value.trimState.getStartTime())
    }

    override fun isSelectable(): Boolean {
        // Unlike isInTimeRange, skipTimeCheck alone makes the layer selectable, whatever
        // isTimeRangeIgnored says.
        return skipTimeCheck
                || (spriteSettings.startTimeInNano..spriteSettings.getEndTimeInNano())
            .contains(videoStateLazy.value.playbackTime + videoStateLazy.value.trimState.getStartTime())
    }
}
