/*
 * Builds the frame picker panel. On attach it fills a list from the UI config's frame list,
 * preselects the item whose id matches the current frame config, and records whether a real frame
 * is already set. A click looks up the FrameAsset by the item's id and makes it the frame config.
 * If the panel opened with no frame, the click also sets the frame scale to the asset's aspect
 * ratio. On detach, frame settings are deactivated if the frame is still "imgly_frame_none".
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;
import app.ui.panels.frame.FrameItemCallback;
import app.audio.pcm.LayerTypeAnimatorListener;

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * This Panel allows you to select a Frame
 * <p/>
 * Backend-Components: {@link FrameSettings}
 * <p/>
 * UI-Components: {@link UiConfigFrame}
 */
public class FrameToolPanel extends AbstractToolPanel implements FilterListAdapter.ColorClickListener {

    public HorizontalListView optionListView;
    public CropAspectAsset cropAspect;
    public FrameSettings frameSettings;
    public UiConfigFrame uiConfigFrame;
    /**
     * Set at the end of onAttached. It is false when the panel opened with "imgly_frame_none" as
     * the frame.
     */
    public boolean frameSelected = false;
    public FilteredDataSourceIdItemList<FrameItem> frameItems =
            new FilteredDataSourceIdItemList<FrameItem>();

    public AssetConfig assetConfig;
    public ConfigMap<FrameAsset> frameAssets;

    @Keep
    public FrameToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        frameSettings = stateHandler.getStateModel(FrameSettings.class);
        assetConfig = stateHandler.getStateModel(AssetConfig.class);
        frameAssets = assetConfig.getConfigMap(FrameAsset.class);
        uiConfigFrame = stateHandler.getStateModel(UiConfigFrame.class);
    }


    //region LIFECYCLE

    @Override
    public void onAttached(Context context, View rootView) {
        super.onAttached(context, rootView);

        optionListView = (HorizontalListView) rootView.findViewById(R.id.optionList);
        // The crop aspect is resolved again on every attach, before the item list is updated.
        cropAspect = getStateHandler().getStateModel(TransformSettings.class).resolveCropAspect();
        // The list is reset from the config, then the change listener is attached, and only then
        // is update() called.
        frameItems.resetWith(uiConfigFrame.getFrameList());
        frameItems.setChangeListener(new FrameItemCallback(this));
        frameItems.update();

        FilterListAdapter optionAdapter = new FilterListAdapter();
        optionAdapter.setDataSource(frameItems);

        // When no item has the current id, the index is negative and nothing is selected.
        int selectedIndex = frameItems.indexOf(frameItems.findById(frameSettings.getFrameConfig().id));
        optionAdapter.setSelectedItem(selectedIndex >= 0 ? frameItems.get(selectedIndex) : null);
        optionAdapter.setOnItemClickListener(this);

        if (optionListView != null) {
            optionListView.setAdapter(optionAdapter);
        }
        frameSelected = !"imgly_frame_none".equals(frameSettings.getFrameConfig().id);
    }

    @Override
    public void onDetach() {
        // Leaving with no frame chosen turns the frame settings off.
        if ("imgly_frame_none".equals(frameSettings.getFrameConfig().id)) {
            frameSettings.setActive(false, true);
        }
    }
    //endregion

    @Override
    public void onItemClick(DataSourceInterface dataSourceInterface) {
        FrameItem item = (FrameItem) dataSourceInterface;
        // The asset is looked up by id in the config map each time an item is clicked.
        FrameAsset frameAsset = assetConfig.getConfigMap(FrameAsset.class).findAsset(item.getId());
        frameSettings.setFrameConfig(frameAsset);
        // frameSelected is not changed here. So if the panel opened with no frame, every pick in
        // this session resets the scale. For example, an asset with aspect ratio 0.5 gives a scale
        // of 0.5.
        if (!frameSelected) {
            frameSettings.setFrameScale(frameAsset.getAspectRatio());
        }
    }

    @Override
    public Animator createExitAnimator(View rootView) {
        // The slide distance falls back to 0 when the layout has no option list.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator
                        .ofFloat(rootView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(rootView, "translationY", 0, optionListView == null ? 0 : optionListView
                        .getHeight()));
        set.addListener(new LayerTypeAnimatorListener(rootView));
        set.setDuration(300);
        return set;
    }

    @Override
    public Animator createShowAnimator(View rootView) {
        // Fades in and rises from the option list's height, or from 0 when there is no list.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(rootView, "translationY", optionListView == null ? 0 : optionListView
                        .getHeight(), 0));
        set.addListener(new LayerTypeAnimatorListener(rootView));
        set.setDuration(300);
        return set;
    }

    /**
     * Uses the same history level and settings as the options panel, so a frame choice and layer
     * order share level-1 history.
     */
    @Override
    public int getHistoryLevel() {
        return 1;
    }

    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{
                FrameSettings.class, LayerListSettings.class
        };
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Override
    public int onBeforeDetach(View rootView, boolean instant) {
        return super.onBeforeDetach(rootView, instant);
    }

    @Override
    public void onDetached() {
    }
}
