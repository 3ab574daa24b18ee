package unnamed

import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel
import ly.img.android.pesdk.ui.panels.item.ToggleOption

/**
 * The composition tool's quick option click (listener [code] of VideoCompositionToolPanel): the
 * play/pause toggle (option 0) stops a playing video and starts a stopped one.
 */
class PanelCallback(private val panel: VideoCompositionToolPanel, private val code: Int) :
    FilterListAdapter.ColorClickListener<DataSourceInterface> {

    override fun onItemClick(item: DataSourceInterface?) {
        if (item is ToggleOption && item.optionType == 0) {
            val videoState = panel.stateHandler.getStateModel(VideoState::class.java)
            videoState.playing = !videoState.playing
            videoState.notifyChanged(if (videoState.playing) "VideoState.VIDEO_START" else "VideoState.VIDEO_STOP", false)
        }
    }
}
