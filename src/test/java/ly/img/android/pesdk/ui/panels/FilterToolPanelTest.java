package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import com.selrevel.R;

import java.util.Arrays;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DuotoneFilterAsset duotone = new DuotoneFilterAsset("imgly_duotone_desert", Color.BLACK, Color.YELLOW);
        FilterItem duotoneItem = new FilterItem("imgly_duotone_desert", R.string.pesdk_filter_title_name);
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/photo.jpg"));
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StateHandler stateHandler = editor.getStateHandler();
        stateHandler.getStateModel(AssetConfig.class).putAssets(duotone);
        stateHandler.getStateModel(UiConfigFilter.class).setFilterList(Arrays.<AbstractIdItem>asList(
                new FilterItem("imgly_filter_none", R.string.pesdk_filter_title_name), duotoneItem));

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_filter");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof FilterToolPanel);
        FilterToolPanel panel = (FilterToolPanel) menu.getCurrentToolPanel();

        assertEquals(2, panel.optionList.getAdapter().getItemCount());

        panel.onItemClick(duotoneItem);

        FilterSettings filter = stateHandler.getStateModel(FilterSettings.class);
        assertEquals("imgly_filter_none", filter.getFilterAsset().id);
        assertNotSame(duotone, filter.getFilterAsset());
    }
}
