/*
 * Opens the photo editor and registers a duotone filter asset. It replaces the filter tool's list
 * with a none entry and that duotone, then pushes the filter tool and works its panel. The panel
 * must show exactly the two configured rows. Clicking the duotone item must leave FilterSettings
 * on the none filter rather than the new asset.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.selrevel.R;

import java.util.Arrays;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The filter tool as the editor opens it ("imgly_tool_filter", registered by FilterPanelRegistry):
 * it lists the configured filters; without a licence the filter settings stay locked, so picking a
 * filter leaves the image unfiltered.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterToolPanelTest {

    @Test
    public void theFilterToolListsTheFiltersButWithoutALicencePickingOneChangesNothing() {

        // The asset and its list item carry the same id, so the item refers to the asset put into
        // AssetConfig below.
        DuotoneFilterAsset duotone = new DuotoneFilterAsset("imgly_duotone_desert", Color.BLACK, Color.YELLOW);
        FilterItem duotoneItem = new FilterItem("imgly_duotone_desert", R.string.pesdk_filter_title_name);
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);

        StateHandler stateHandler = editor.getStateHandler();
        // The asset and the list are both set before the tool is pushed, so the panel is built
        // from this configuration rather than the default filters.
        stateHandler.getStateModel(AssetConfig.class).putAssets(duotone);
        stateHandler.getStateModel(UiConfigFilter.class).setFilterList(Arrays.<AbstractIdItem>asList(
                new FilterItem("imgly_filter_none", R.string.pesdk_filter_title_name), duotoneItem));

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_filter");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof FilterToolPanel);
        FilterToolPanel panel = (FilterToolPanel) menu.getCurrentToolPanel();

        // Two rows, one per configured item, show the panel took the list set above.
        assertEquals(2, panel.optionList.getAdapter().getItemCount());

        // The click goes straight to the panel's item handler, without a row being tapped.
        panel.onItemClick(duotoneItem);

        FilterSettings filter = stateHandler.getStateModel(FilterSettings.class);
        assertEquals("imgly_filter_none", filter.getFilterAsset().id);
        // assertNotSame compares references, so it fails only if the settings hold this exact
        // duotone instance.
        assertNotSame(duotone, filter.getFilterAsset());
    }
}
