package app.ui.obvilix;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.LegacyObviLixOptionToolPanel;
import ly.img.android.pesdk.ui.panels.ObviLixToolPanel;

/**
 * Runs once, on class load, and registers the text design tools: the text design tool that the
 * main menu lists ("imgly_tool_text_design") and the option tool that a selected text design
 * layer names (ObviLixLayerSettings.getTitle), each with its title.
 */
public final class ObviLixPanelRegistry {
    static {
        UiState.addPanelData(new PanelData(ObviLixToolPanel.TOOL_ID, ObviLixToolPanel.class));
        UiState.addTitleData(new TitleData(ObviLixToolPanel.TOOL_ID, R.string.pesdk_obviLix_title_name));

        UiState.addPanelData(new PanelData("imgly_tool_text_design_option", LegacyObviLixOptionToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_text_design_option", R.string.pesdk_obviLix_title_name));
    }
}
