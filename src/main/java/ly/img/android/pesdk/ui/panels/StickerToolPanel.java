/*
 * Everything runs through one adapter that onAttached creates and fills with the top-level list;
 * the panel is its click listener, so each tap lands in onItemClick and is dispatched by the
 * item's class. Both ways of adding a sticker end in addSticker, which works on the
 * LayerListSettings and AssetConfig fetched once in the constructor. The custom page lives in the
 * activity's fragment manager, outside the panel view, so onDetach has to remove it by the same
 * tag that showCustomStickers used to add it.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrevel.R;

import java.util.UUID;

import app.ui.panels.layout.FilterListAdapter;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * The sticker selection tool ("imgly_tool_sticker_selection"), pushed by the main menu and by the sticker option
 * tool's "add". Its list starts with UiConfigSticker's categories. A sticker category swaps in its stickers, and a
 * sticker becomes a new, selected sticker layer. A custom category shows a new instance of its CustomStickersFragment
 * above the list, and each image that page hands over becomes a sticker layer the same way.
 */
public class StickerToolPanel extends AbstractToolPanel implements FilterListAdapter.ColorClickListener<AbstractItem> {
    /**
     * showCustomStickers adds the page under this tag and onDetach looks the page up by it, so
     * both must keep using this one constant.
     */
    public static final String CUSTOM_STICKERS_FRAGMENT_TAG = "CUSTOM_STICKERS_FRAGMENT_TAG";

    public final UiConfigSticker uiConfig;
    public final LayerListSettings layerSettings;
    public final AssetConfig assetConfig;
    /**
     * Both view fields stay null until onAttached has run.
     */
    public HorizontalListView listView;
    public FilterListAdapter adapter;

    @Keep
    public StickerToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        uiConfig = stateHandler.getStateModel(UiConfigSticker.class);
        layerSettings = stateHandler.getStateModel(LayerListSettings.class);
        assetConfig = stateHandler.getStateModel(AssetConfig.class);
    }

    @Override
    public void onAttached(Context context, View panelView) {
        super.onAttached(context, panelView);
        listView = panelView.findViewById(R.id.optionList);
        adapter = new FilterListAdapter();
        // The first level of the list holds UiConfigSticker's sticker lists; later taps on a
        // category replace this content in the same adapter.
        adapter.setDataSource(uiConfig.getStickerListsValue());
        // The panel is the listener, so the list's taps reach onItemClick below.
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AbstractItem item) {
        // Items of any other class fall through and do nothing.
        if (item instanceof StickerCategoryItem) {
            // The category's stickers replace the adapter's content, and the listener stays the
            // same, so a tap on one of them comes back here as an ImageStickerItem.
            adapter.setDataSource(((StickerCategoryItem) item).stickers);
        } else if (item instanceof CustomStickerCategoryItem) {
            showCustomStickers((CustomStickerCategoryItem) item);
        } else if (item instanceof ImageStickerItem) {
            // The item's id is looked up in the image sticker config map to find the asset.
            addSticker(((ImageStickerItem) item).findAsset(assetConfig.getConfigMap(ImageStickerAsset.class)));
        }
    }

    /**
     * Replaces the page shown above the list with a new one of the category's class; the page's picks become stickers.
     */
    public void showCustomStickers(CustomStickerCategoryItem item) {
        CustomStickersFragment page;
        try {
            // newInstance needs an accessible no-argument constructor on the category's fragment
            // class; a reflective failure is rethrown unchecked, with the class name in the
            // message.
            page = item.getFragmentClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + item.getFragmentClass().getName(), e);
        }
        // The page calls this for each image it hands over, and a null source is ignored. Each
        // pick gets a fresh id made of the prefix and a random UUID, so two picks of the same
        // image become two separate assets.
        page.a_4 = source -> {
            if (source != null) {
                ImageStickerAsset asset = new ImageStickerAsset("imgly_sticker_custom_" + UUID.randomUUID(), source,
                        ImageStickerAsset.OPTION_MODE.NO_OPTIONS);
                // The asset goes into the asset config first, and only then does a layer refer to
                // it.
                assetConfig.putAssets(asset);
                addSticker(asset);
            }
        };
        // replace drops any earlier page in the container. The synchronous commit means the page
        // is attached when this method returns, and it still commits after the activity state has
        // been saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.customStickerContainer, page, CUSTOM_STICKERS_FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * The new layer is added first and then selected.
     */
    public void addSticker(ImageStickerAsset asset) {
        ImageStickerLayerSettings layer = new ImageStickerLayerSettings(asset);
        layerSettings.addLayer(layer);
        layerSettings.setSelectedLayer(layer);
    }

    /**
     * Without this step the custom page would stay on screen after the panel leaves. If no page
     * was ever shown, the lookup returns null and nothing is removed.
     */
    @Override
    public void onDetach() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment page = fragmentManager.findFragmentByTag(CUSTOM_STICKERS_FRAGMENT_TAG);
        if (page != null) {
            fragmentManager.beginTransaction().remove(page).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onDetached() {
    }

    /**
     * The show and exit animations are 300 ms alpha fades.
     */
    @Override
    public Animator createShowAnimator(View panelView) {
        return ObjectAnimator.ofFloat(panelView, "alpha", 0, 1).setDuration(300);
    }

    @Override
    public Animator createExitAnimator(View panelView) {
        return ObjectAnimator.ofFloat(panelView, "alpha", 1, 0).setDuration(300);
    }

    /**
     * LayerListSettings is the only settings class this tool names for its history.
     */
    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    /**
     * The layout must contain optionList and customStickerContainer, because both are looked up by
     * id.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_sticker_selection;
    }
}
