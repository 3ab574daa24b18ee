package unnamed

import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption

/**
 * The composition trim panel's quick option click (listener [code] of
 * VideoCompositionTrimToolPanel): delete (option 3) takes the selected clip out of the composition
 * and goes back to the composition tool; play/pause (option 2) stops or starts the video.
 */
class TrimCallback(private val panel: VideoCompositionTrimToolPanel, private val code: Int) :
    FilterListAdapter.ColorClickListener<DataSourceInterface> {

    override fun onItemClick(item: DataSourceInterface?) {
        val stateHandler = panel.stateHandler
        val videoState = stateHandler.getStateModel(VideoState::class.java)
        when {
            item is ToggleOption && item.optionType == 2 -> {
                videoState.playing = !videoState.playing
                videoState.notifyChanged(if (videoState.playing) "VideoState.VIDEO_START" else "VideoState.VIDEO_STOP", false)
            }
            item is OptionItem && item.optionType == 3 -> {
                val part = videoState.selectedPart ?: return
                stateHandler.getStateModel(VideoCompositionSettings::class.java).removeVideo(part)
                stateHandler.getStateModel(UiStateMenu::class.java).leaveTool(false)
            }
        }
    }
}
