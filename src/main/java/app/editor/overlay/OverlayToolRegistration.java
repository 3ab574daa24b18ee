package app.editor.overlay;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;

/**
 * This class registers the {@link OverlayToolPanel} at {@link UiState} to the system.
 */
public final class OverlayToolRegistration {

    static {
        // Runs once, at class initialisation. The panel and title share one key, so change both
        // together.
        UiState.addPanelData(new PanelData("imgly_tool_overlay", OverlayToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_overlay", R.string.pesdk_overlay_title_name));
    }

}
