/*
 * Registers the focus tool panel with UiState under the id "imgly_tool_focus", together with its
 * title resource. This happens in a static block that runs on class initialization.
 */
package app.ui.focus;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FocusToolPanel;

public final class FocusPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_focus", FocusToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_focus", R.string.pesdk_focus_title_name));
    }
}
