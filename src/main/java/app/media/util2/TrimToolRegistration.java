/*
 * Registers the video trim panel class and its title string with UiState under one tool id, once,
 * when this class is initialized.
 */
package app.media.util2;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;

public final class TrimToolRegistration {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_trim", VideoTrimToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_trim", R.string.vesdk_video_trim_title_name));
    }
}
