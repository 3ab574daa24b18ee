/*
 * Two tests: one drives the sticker option tool through the editor's menu and follows two option
 * clicks into the tools they push, and the other builds the option list's filtering with no editor
 * at all. In the first, each step idles the main looper so that pushed panels attach before the
 * current tool panel is read. In the second, the filtered list is registered as a callback of its
 * source, so later additions to the source reach it without another applyFilter call.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.editor.ui.panels.layout.filter.CameraStreamBinding;

import java.util.Arrays;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.StickerColorOption;
import ly.img.android.pesdk.ui.panels.item.StickerOption;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sticker option tool ("imgly_tool_sticker_options", the tool a selected sticker layer names),
 * registered by StickerOptionPanelRegistry and followed by StickerOptionEventHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerOptionToolPanelTest {

    @Test
    public void withNoStickerSelectedTheToolOffersItsQuickOptionsAndItsColourToolFindsNothingToColour() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_sticker_options");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof StickerOptionToolPanel);
        StickerOptionToolPanel panel = (StickerOptionToolPanel) menu.getCurrentToolPanel();

        UiConfigSticker config = stateHandler.getStateModel(UiConfigSticker.class);
        // There is one row for each configured quick option, even though no sticker is selected.
        assertEquals(config.getQuickOptionList().size(), panel.quickOptionListView.getAdapter().getItemCount());

        // the colour option pushes the tint colour tool, which finds no sticker to colour
        panel.onItemClick(new StickerColorOption(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof ColorOptionStickerTintToolPanel);
        ColorOptionStickerTintToolPanel tint = (ColorOptionStickerTintToolPanel) menu.getCurrentToolPanel();
        // The tint tool lists every configured sticker colour, and its colour reads 0 because
        // there is no sticker to take one from.
        assertEquals(config.getStickerColorList().size(), tint.getColorList().size());
        assertEquals(0, tint.getColor());

        // "add" (option 0) hands over to the sticker selection tool
        panel.onItemClick(config.getQuickOptionList().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof StickerToolPanel);
    }

    @Test
    public void theOptionListShowsOnlyTheOptionsTheStickerAllowsInTheConfiguredOrder() {
        DataSourceArrayList<OptionItem> source = new DataSourceArrayList<>();
        source.addAll(Arrays.<OptionItem>asList(new StickerOption(14), new StickerOption(12),
                new StickerOption(10), new StickerOption(11)));
        // The filtered list reads its items through dataSource, and registering it with
        // addCallbacks is what lets later add calls on the source update it.
        FilteredDataSourceList<OptionItem> shown = new FilteredDataSourceList<>();
        shown.dataSource = source;
        source.addCallbacks(shown);

        // a sticker with tint colour: edit, opacity and tint
        shown.filter = new CameraStreamBinding(Arrays.asList(14, 13, 11));
        // Worked through: the source 14, 12, 10, 11 with 14, 13, 11 allowed keeps 14 and 11 in
        // source order; 13 is allowed but not yet in the source.
        shown.applyFilter();
        assertEquals(Arrays.asList(14, 11), types(shown));

        // an option added to the configured list shows up in its place when the filter allows it
        source.add(1, new StickerOption(13));
        source.add(new StickerOption(2));
        // 13 shows between 14 and 11 as it sits in the source, and 2 stays hidden because the
        // filter does not allow it, with no second applyFilter call.
        assertEquals(Arrays.asList(14, 13, 11), types(shown));
    }

    /**
     * Maps each shown option to its optionType, keeping the order, so lists compare as plain
     * integers.
     */
    private static java.util.List<Integer> types(java.util.List<OptionItem> options) {
        java.util.List<Integer> types = new java.util.ArrayList<>();
        for (OptionItem option : options) types.add(option.optionType);
        return types;
    }
}
