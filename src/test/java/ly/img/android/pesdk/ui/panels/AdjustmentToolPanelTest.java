package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/photo.jpg"));
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_adjustment");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof AdjustmentToolPanel);
        AdjustmentToolPanel panel = (AdjustmentToolPanel) menu.getCurrentToolPanel();
        ColorAdjustmentSettings colors = stateHandler.getStateModel(ColorAdjustmentSettings.class);

        ToggleOption undo = (ToggleOption) panel.quickOptionItems.get(0);
        assertFalse(undo.getEnabled2());
        // a step recorded into the tool's history level (1, above the main menu's 0); canvas settings
        // are not behind the licence
        stateHandler.getStateModel(CanvasSettings.class).setMoveSpritesWithoutSelection(true);
        stateHandler.getStateModel(HistoryState.class).recordHistory(1, CanvasSettings.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(undo.getEnabled2());

        panel.onItemClick(option(stateHandler, 7));
        panel.onProgressChanged(panel.seekSlider, 0.4f);
        assertEquals(0f, colors.getBrightness(), 0.001f);
    }

    private static AdjustOption option(StateHandler stateHandler, int type) {
        for (AdjustOption option : stateHandler.getStateModel(UiConfigAdjustment.class).getOptionItems()) {
            if (option.optionType == type) return option;
        }
        throw new AssertionError("no adjustment " + type);
    }
}
