/*
 * Opens the photo editor on a small cached JPEG, pushes the adjustment tool onto the menu stack
 * and works its panel directly. The first quick option is treated as undo. It must be disabled at
 * first, then enabled once a CanvasSettings change is recorded at history level 1 and the looper
 * is idled. Finally the option of type 7 is picked and the slider moved, and brightness is
 * expected to stay 0.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The adjustment tool as the editor opens it ("imgly_tool_adjustment", AdjustmentPanelRegistration):
 * its undo quick option follows the tool's history (AdjustmentToolState, through AdjustmentEventMap);
 * without a licence the colour settings stay locked, so the slider changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentToolPanelTest {

    @Test
    public void undoFollowsTheHistoryAndWithoutALicenceTheSliderChangesNothing() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_adjustment");
        // The push takes effect through the main looper, so it is idled before the current panel
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof AdjustmentToolPanel);
        AdjustmentToolPanel panel = (AdjustmentToolPanel) menu.getCurrentToolPanel();
        ColorAdjustmentSettings colors = stateHandler.getStateModel(ColorAdjustmentSettings.class);

        // Index 0 of the panel's quick options is taken as undo; if another kind of item comes
        // first, the cast fails with a ClassCastException.
        ToggleOption undo = (ToggleOption) panel.quickOptionItems.get(0);
        assertFalse(undo.getEnabled2());
        // a step recorded into the tool's history level (1, above the main menu's 0); canvas settings
        // are not behind the licence
        stateHandler.getStateModel(CanvasSettings.class).setMoveSpritesWithoutSelection(true);
        // The record goes to level 1 and the looper is idled right after, so the undo option has
        // been updated before it is read.
        stateHandler.getStateModel(HistoryState.class).recordHistory(1, CanvasSettings.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(undo.getEnabled2());

        panel.onItemClick(option(stateHandler, 7));
        // With the colour settings locked, brightness must keep its 0 whatever slider value is
        // sent; the 0.001f delta allows for float rounding.
        panel.onProgressChanged(panel.seekSlider, 0.4f);
        assertEquals(0f, colors.getBrightness(), 0.001f);
    }

    /**
     * Scans UiConfigAdjustment's option items in order and returns the first whose type matches.
     * If none does, it throws an AssertionError naming the type, so the test fails clearly instead
     * of on a null.
     */
    private static AdjustOption option(StateHandler stateHandler, int type) {
        for (AdjustOption option : stateHandler.getStateModel(UiConfigAdjustment.class).getOptionItems()) {
            if (option.optionType == type) return option;
        }
        throw new AssertionError("no adjustment " + type);
    }
}
