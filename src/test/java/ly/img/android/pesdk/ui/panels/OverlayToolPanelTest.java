/*
 * Opens a photo editor, adds one overlay asset and a three-item overlay list to its state, then
 * pushes the overlay tool and keeps its panel for the tests. Each test taps rows through the
 * panel's own list and reads the outcome back from OverlaySettings or from the latest toast. The
 * asset and the list are set before the tool is pushed, and the option list's count of 3 shows
 * that the panel built its rows from that list.
 */
package ly.img.android.pesdk.ui.panels;

import static com.selrevel.UserTapsKt.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import java.util.Arrays;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The overlay tool as the editor opens it ("imgly_tool_overlay", registered by OverlayToolRegistration):
 * it lists the configured overlays and the blend modes; without a licence the overlay settings stay
 * locked, and an overlay without asset data is refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayToolPanelTest {

    /**
     * Both fields are set in the setup before each test, since JUnit builds a fresh instance for
     * every test method.
     */
    private StateHandler stateHandler;
    private OverlayToolPanel panel;
    @Before
    public void openTheOverlayTool() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);

        stateHandler = editor.getStateHandler();
        // Only the golden overlay gets asset data, here with the LIGHTEN blend mode; the lost item
        // gets none, which the second test relies on.
        stateHandler.getStateModel(AssetConfig.class).putAssets(
                new OverlayAsset("imgly_overlay_golden", R.drawable.imgly_icon_option_adjustment, BlendMode.LIGHTEN, 0.8f));
        // The rows come in this order: position 0 is none, 1 is golden with an asset, and 2 is
        // lost with no asset; the tests tap by these positions.
        stateHandler.getStateModel(UiConfigOverlay.class).setOverlayList(Arrays.<AbstractIdItem>asList(
                new OverlayItem("imgly_overlay_none", R.string.pesdk_overlay_title_name, null),
                new OverlayItem("imgly_overlay_golden", R.string.pesdk_overlay_title_name, null),
                new OverlayItem("imgly_overlay_lost", R.string.pesdk_overlay_title_name, null)));

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_overlay");
        // Idling the main looper runs the posted steps that attach the pushed panel, so the
        // overlay panel is the current tool panel before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof OverlayToolPanel);
        panel = (OverlayToolPanel) menu.getCurrentToolPanel();
    }

    @Test
    public void theOverlayToolListsOverlaysAndBlendModesButWithoutALicencePickingOneChangesNothing() {
        // The count matches the three items configured above, so the list was built from them and
        // not from a default list.
        assertEquals(3, panel.getOptionList().getAdapter().getItemCount());
        // There is one row for each BlendMode constant.
        assertEquals(BlendMode.values().length, panel.getModesList().getAdapter().getItemCount());

        // Position 1 is the golden overlay, the one with asset data.
        tap(1);

        OverlaySettings overlay = stateHandler.getStateModel(OverlaySettings.class);
        // The settings still hold NONE and NORMAL rather than golden and LIGHTEN, so the locked
        // settings ignored the pick.
        assertSame(OverlayAsset.NONE, overlay.getOverlayAsset());
        assertEquals(BlendMode.NORMAL, overlay.getBlendMode());
    }

    @Test
    public void anOverlayWithoutAssetDataIsRefusedWithAMessage() {
        tap(2);

        // The message carries the refused item's id, and the settings keep NONE.
        assertEquals("Missing asset data for imgly_overlay_lost", ShadowToast.getTextOfLatestToast());
        assertSame(OverlayAsset.NONE, stateHandler.getStateModel(OverlaySettings.class).getOverlayAsset());
    }

    /** Taps the overlay list's row, as the user does. */
    private void tap(int position) {
        RecyclerView list = panel.getOptionList();
        assertShownWithSize(list);
        // The view holder exists only for a row the list has laid out; for a position that is not
        // bound it is null, and this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertShownWithSize(row);
        row.performClick();
        // Idling runs whatever the click posted before the caller checks the state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
