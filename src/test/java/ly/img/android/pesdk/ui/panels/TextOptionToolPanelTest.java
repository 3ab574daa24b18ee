/*
 * Opens a photo editor and pushes the text option tool with no text layer selected, then walks it
 * through two option clicks, reading the results from the option item, from UiStateText and from
 * the tool now on top. The quick option list's visibility is checked only after 50 ms of looper
 * time has passed, once at the start and once after the colour tool is pushed.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption;
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text option tool ("imgly_tool_text_options", the tool a selected text layer names),
 * registered by TextOptionPanelRegistry and followed by TextOptionEvents.
 */
@RunWith(RobolectricTestRunner.class)
public class TextOptionToolPanelTest {

    @Test
    public void withNoTextSelectedTheToolCyclesTheAlignmentAndHidesItsQuickOptionsUnderItsColourTool() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_text_options");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof TextOptionToolPanel);
        TextOptionToolPanel panel = (TextOptionToolPanel) menu.getCurrentToolPanel();
        UiConfigText config = stateHandler.getStateModel(UiConfigText.class);
        assertEquals(config.getQuickOptions().size(), panel.getQuickOptionListView().getAdapter().getItemCount());
        // Advances the main looper's clock by 50 ms so that delayed posted work runs before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.VISIBLE, panel.getQuickOptionListView().getVisibility());

        // alignment: left -> center, kept for the next text although no text is selected
        TextStickerAlignOption align = (TextStickerAlignOption) config.getTextOptions().get(3);
        panel.onItemClick(align);
        // The click changes the option item itself as well as UiStateText, and both read CENTER
        // afterwards.
        assertEquals(Paint.Align.CENTER, align.align);
        assertEquals(Paint.Align.CENTER, stateHandler.getStateModel(UiStateText.class).getAlignment());

        // the text colour option pushes the colour tool, which finds no text to colour
        panel.onItemClick((TextStickerColorOption) config.getTextOptions().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof ColorOptionTextForegroundToolPanel);
        ColorOptionTextForegroundToolPanel colour = (ColorOptionTextForegroundToolPanel) menu.getCurrentToolPanel();
        assertEquals(config.getTextColorList().size(), colour.getColorList().size());
        // The colour tool lists every configured text colour and reports 0, with no text layer to
        // read a colour from.
        assertEquals(0, colour.getColor());
        // the quick options show only while the text option tool itself is on top
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // INVISIBLE rather than GONE, so the list keeps its place in the layout while the colour
        // tool is on top.
        assertEquals(View.INVISIBLE, panel.getQuickOptionListView().getVisibility());
    }
}
