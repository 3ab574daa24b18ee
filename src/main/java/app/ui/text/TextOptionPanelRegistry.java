package app.ui.text;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;

/**
 * Runs once, on class load, and registers the text option panel under the tool id that a selected
 * text layer names (TextLayerSettings.getTitle), and the text and background colour panels that its
 * colour options push, each with its title.
 */
public final class TextOptionPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_text_options", TextOptionToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_text_options", R.string.pesdk_text_title_name));

        UiState.addPanelData(new PanelData("imgly_tool_text_foreground_color", ColorOptionTextForegroundToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_text_foreground_color", R.string.pesdk_text_button_color));

        UiState.addPanelData(new PanelData(ColorOptionTextBackgroundToolPanel.TOOL_ID, ColorOptionTextBackgroundToolPanel.class));
        UiState.addTitleData(new TitleData(ColorOptionTextBackgroundToolPanel.TOOL_ID, R.string.pesdk_text_button_backgroundColor));
    }
}
