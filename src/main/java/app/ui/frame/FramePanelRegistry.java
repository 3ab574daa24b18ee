/*
 * Registers two frame panels with UiState in a static block: FrameOptionToolPanel under
 * "imgly_tool_frame" and FrameToolPanel under "imgly_tool_frame_replacement". Each id is paired
 * with a title string resource under the same id.
 */
package app.ui.frame;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

public final class FramePanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_frame", FrameOptionToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_frame", R.string.pesdk_frame_title_options));

        UiState.addPanelData(new PanelData("imgly_tool_frame_replacement",
                FrameToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_frame_replacement", R.string.pesdk_frame_title_name));
    }
}
