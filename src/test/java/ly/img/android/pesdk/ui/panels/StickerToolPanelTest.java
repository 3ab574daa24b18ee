/*
 * The first test configures one custom sticker category whose page class is PlainStickersPage,
 * opens the selection tool, clicks that category and then hands the page an image, checking that
 * the layer list's selection becomes an image sticker layer. The second test works on settings
 * alone, with no editor opened: it empties the sticker categories and adds one image sticker. The
 * page is given by class and later found as an instance of that class, so it stays a public static
 * class with a no-argument constructor that the fragment manager can instantiate.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sticker selection tool ("imgly_tool_sticker_selection") hosts a custom category's CustomStickersFragment page,
 * and the image the page hands over becomes the selected sticker layer.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerToolPanelTest {

    /** A custom sticker page with an empty view; the test hands over its image. */
    public static class PlainStickersPage extends CustomStickersFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returns a bare FrameLayout instead of inflating anything, so the page can be added
            // with nothing to show.
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void aCustomCategoryOpensItsPageAndThePickedImageBecomesTheSelectedSticker() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        // This replaces the sticker lists with only this category, which is why the adapter below
        // holds exactly one item.
        settings.getSettings(UiConfigSticker.class).setStickerLists(
                new CustomStickerCategoryItem("custom", "Custom", null, PlainStickersPage.class));
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_sticker_selection");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof StickerToolPanel);
        StickerToolPanel panel = (StickerToolPanel) menu.getCurrentToolPanel();
        assertEquals(1, panel.adapter.getItemCount());

        // Clicking the only item, the custom category, adds its page to the activity's fragment
        // manager under the panel's tag constant.
        panel.onItemClick(panel.adapter.getItem(0));
        Fragment page = editor.getSupportFragmentManager().findFragmentByTag(StickerToolPanel.CUSTOM_STICKERS_FRAGMENT_TAG);
        assertTrue(page instanceof PlainStickersPage);
        // isAdded shows that the page is attached to the activity, not only created.
        assertTrue(page.isAdded());

        ((CustomStickersFragment) page).a_4.onImageSource(ImageSource.create(Uri.parse("file:///sdcard/DCIM/sticker.png")));
        // Right after the handover, without idling the looper, the selected layer is already an
        // image sticker layer.
        LayerListSettings layers = stateHandler.getStateModel(LayerListSettings.class);
        assertTrue(layers.selectedLayer instanceof ImageStickerLayerSettings);
    }

    @Test
    public void anImageStickerAddedWithoutCategoriesGetsThePersonalCategory() {
        UiConfigSticker config = PhotoEditorOpener.photoSettings().getSettings(UiConfigSticker.class);
        // Called with no arguments, this empties the category list, so the next add has no
        // existing category to join.
        config.setStickerLists();

        config.addImageSticker(new ImageStickerItem("mine", "Mine", ImageSource.create(Uri.parse("file:///sdcard/DCIM/sticker.png"))));

        // Exactly one entry results, and it is a StickerCategoryItem, so the added sticker ends up
        // inside a category entry.
        assertEquals(1, config.getStickerListsValue().size());
        assertTrue(config.getStickerListsValue().get(0) instanceof StickerCategoryItem);
    }
}
