package app.ui.sticker;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerInkToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerTintToolPanel;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;

/**
 * Runs once, on class load, and registers the sticker option panel under the tool id that a
 * selected sticker layer names (ImageStickerLayerSettings.getTitle), and the tint and ink colour
 * panels that its colour options push, each with its title; and the sticker selection tool that the main menu and
 * the option tool's "add" push.
 */
public final class StickerOptionPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_sticker_options", StickerOptionToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_sticker_options", R.string.pesdk_sticker_title_name));

        UiState.addPanelData(new PanelData("imgly_tool_sticker_selection", StickerToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_sticker_selection", R.string.pesdk_sticker_title_name));

        UiState.addPanelData(new PanelData("imgly_tool_sticker_tint_color", ColorOptionStickerTintToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_sticker_tint_color", R.string.pesdk_sticker_button_color));

        UiState.addPanelData(new PanelData("imgly_tool_sticker_ink_color", ColorOptionStickerInkToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_sticker_ink_color", R.string.pesdk_sticker_button_color));
    }
}
