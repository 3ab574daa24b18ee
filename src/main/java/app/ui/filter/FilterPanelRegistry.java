/*
 * Registers the filter tool panel with UiState under the id "imgly_tool_filter", together with its
 * title resource. This happens in a static block that runs on class initialization.
 */
package app.ui.filter;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;

public final class FilterPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_filter", FilterToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_filter", R.string.pesdk_filter_title_name));
    }
}
