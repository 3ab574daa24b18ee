/*
 * A static block registers the brush tool panel and its color option panel with UiState, each
 * under a string id, and pairs each id with a title string resource. The registrations run when
 * the class is first initialized.
 */
package app.ui.brush;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;

public final class BrushPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_brush", BrushToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_brush", R.string.pesdk_brush_title_name));

        UiState.addPanelData(new PanelData("imgly_tool_brush_color",
                ColorOptionBrushToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_brush_color",
                R.string.pesdk_brush_title_brushColor));
    }
}
