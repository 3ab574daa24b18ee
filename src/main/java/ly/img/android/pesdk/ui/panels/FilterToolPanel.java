/*
 * Lets the user pick a filter from a horizontal list and set its strength with a slider. The
 * constructor fetches the filter and asset state models. onAttached builds the list from the UI
 * filter config, marks and scrolls to the current filter, opens its folder and primes the slider
 * from the stored intensity. onItemClick turns a clicked FilterItem into a FilterAsset, stores it
 * in filterSettings, animates the slider's neutral point and value, and shows or hides the slider.
 * Slider moves reach filterSettings through onProgressChanged.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.selrevel.R;

import app.audio.pcm.LayerTypeAnimatorListener;
import app.ui.panels.layout.FilterListAdapter;
import editor.core.base.kit.ui.anim.VisibilityListener;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Filter tool panel
 *
 */
public class FilterToolPanel extends AbstractToolPanel implements FilterListAdapter.ColorClickListener, SeekSlider.OnSeekBarChangeListener {

    /**
     * Shared filter state, fetched once in the constructor; it is read for the current asset and
     * intensity and written on item clicks and slider moves.
     */
    public FilterSettings filterSettings;
    public AssetConfig assetConfig;
    /**
     * Created in onAttached, so it is null before the panel is attached.
     */
    public FilterListAdapter optionAdapter;

    /**
     * Both views are looked up in onAttached; seekSlider is null-checked before each use in this
     * class, but optionList is not.
     */
    public HorizontalListView optionList;
    public SeekSlider seekSlider;

    @Keep
    public FilterToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        filterSettings = (FilterSettings) stateHandler.getStateModel(FilterSettings.class);
        assetConfig = (AssetConfig) stateHandler.getStateModel(AssetConfig.class);

    }


    @Override
    public void onAttached(Context context, View view) {
        super.onAttached(context, view);
        seekSlider = (SeekSlider) view.findViewById(R.id.seekBar);
        optionList = (HorizontalListView) view.findViewById(R.id.optionList);

        // The list comes from the UI config state model, so it holds whatever items that model
        // provides, folder entries included.
        DataSourceIdItemList<AbstractIdItem> dataSource = ((UiConfigFilter) getStateHandler().getStateModel(UiConfigFilter.class)).getFilterList();
        optionAdapter = new FilterListAdapter();
        optionAdapter.setDataSource(dataSource);
        optionAdapter.setOnItemClickListener(this);

        // selectedItem can be null when no item matches the current filter; the instanceof test below is
        // false for null, so no folder is expanded then.
        AbstractIdItem selectedItem = dataSource.findById(filterSettings.getFilterAsset().id, true);

        // Select the current filter and open the folder that contains it
        if (optionAdapter.getItems() != null) {
            optionAdapter.updateItem(selectedItem);
            if (selectedItem instanceof AbstractIdItem) {
                // Only top-level entries are checked, and the break means at most one folder is
                // expanded: the first one whose nested list holds the selected id.
                for (int i = 0; i < optionAdapter.getItems().size(); i++) {
                    AbstractItem entry = optionAdapter.getItems().get(i);
                    if (entry instanceof FolderItem) {
                        FolderItem folder = (FolderItem) entry;
                        if (folder.items.findById(selectedItem.getId()) != null) {
                            folder.expanded = true;
                            optionAdapter.updateItem(folder);
                            break;
                        }
                    }
                }
            }
            optionAdapter.setSelectedItem(selectedItem);
            optionAdapter.updateItem(selectedItem);
        }

        optionList.setAdapter(optionAdapter);

        // The selection is set again after setAdapter, whether or not getItems() returned null
        // above.
        optionAdapter.setSelectedItem(selectedItem);

        optionList.scrollToEntityWithOffset(selectedItem, 0);

        if (seekSlider != null) {
            // A range of 0 to 1 in 255 steps gives an intensity step of about 0.0039.
            seekSlider.setMin(0.0f);
            seekSlider.setMax(1.0f);
            seekSlider.setSteps(255);
            // Starts at the stored intensity, so reopening the panel shows the last value.
            seekSlider.setValue(filterSettings.getFilterIntensity());
            seekSlider.setOnSeekBarChangeListener(this);

            // The slider starts pushed down by its own height and is shown only when a
            // FilterAsset.FilterMarker asset is picked.
            seekSlider.setTranslationY(seekSlider.getHeight());
        }
    }


    @Override
    public void onDetached() {

    }

    @Override
    public void onItemClick(DataSourceInterface source) {

        // Clicks on items that are not FilterItem, and FilterItems whose asset is not in the
        // config map, leave the settings untouched.
        AbstractIdItem item = (AbstractIdItem) source;

        if (item instanceof FilterItem) {
            // The asset is resolved against assetConfig's map of all FilterAsset entries.
            FilterAsset asset = item.findAsset(assetConfig.getConfigMap(FilterAsset.class));
            if (asset != null) {
                FilterAsset previousAsset = filterSettings.getFilterAsset();

                float intensity = asset.getIntensity();

                if (seekSlider != null) {
                    seekSlider.setSnapValue(intensity);
                    // Example: going from an asset with intensity 0.75 to one with 0.5 stores 0.5
                    // and animates the slider from its current value to 0.5; when the two
                    // intensities are equal, only the neutral point is set, without animation.
                    if (intensity != previousAsset.getIntensity()) {
                        seekSlider.setSnapValue(intensity);
                        filterSettings.setFilterIntensity(intensity);
                        float neutralStartPoint = asset.getDefaultIntensity();
                        // Move neutral point and value to the new filter's defaults
                        if (seekSlider != null) {
                            // No duration is set on this set, so each animator runs with its own
                            // default duration.
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(
                                    ObjectAnimator.ofFloat(seekSlider, "neutralStartPoint", seekSlider.getNeutralStartPoint(), neutralStartPoint),
                                    ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), intensity));
                            set.start();
                        }
                    } else {
                        seekSlider.setNeutralStartPoint(asset.getDefaultIntensity());
                    }
                }
                // setFilterAsset runs after any intensity update above.
                filterSettings.setFilterAsset(asset);
                optionList.scrollToEntity(item, false, true);

                // Only FilterAsset.FilterMarker assets show the slider; any other asset fades it out and
                // moves it down by its height.
                boolean isMarker = asset instanceof FilterAsset.FilterMarker;

                if (seekSlider != null) {
                    AnimatorSet set = new AnimatorSet();

                    set.playTogether(
                            ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), isMarker ? 1f : 0f),
                            ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(), !isMarker ? seekSlider.getHeight() : 0f));

                    // top is the slider's screen y with its translation removed, where it rests
                    // when fully shown; for example, screen y 1500 with translation 120 gives
                    // 1380. When hiding, -1 is passed instead.
                    int top;
                    if (isMarker) {
                        int[] location = new int[2];
                        seekSlider.getLocationOnScreen(location);
                        top = (int) (location[1] - seekSlider.getTranslationY());
                    } else {
                        top = -1;
                    }
                    updateStageOverlapping(top);
                    set.addListener(new VisibilityListener(seekSlider));
                    set.start();
                }

            }
        }
    }


    /**
     * Fades the panel root out while sliding it down by the option list's height over 300 ms;
     * createShowAnimator runs the same motion in reverse.
     */
    @Override
    public Animator createExitAnimator(View view) {

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f), ObjectAnimator.ofFloat(view, "translationY", 0f, optionList.getHeight()));
        set.addListener(new LayerTypeAnimatorListener(view));
        set.setDuration(300L);
        return set;
    }

    @Override
    public Animator createShowAnimator(View view) {

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f), ObjectAnimator.ofFloat(view, "translationY", optionList.getHeight(), 0f));
        set.addListener(new LayerTypeAnimatorListener(view));
        set.setDuration(300L);
        return set;
    }

    @Override
    public int getLayoutResource() {
        // The layout needs R.id.optionList; R.id.seekBar may be absent because seekSlider is
        // null-checked.
        return R.layout.imgly_panel_tool_filter;
    }

    @Override
    public void onStopTrackingTouch(SeekSlider seekSlider, float value) {

    }

    /**
     * onStopTrackingTouch is empty, so every intensity change from the slider arrives here.
     */
    @Override
    public void onProgressChanged(SeekSlider seekSlider, float value) {
        filterSettings.setFilterIntensity(value);
    }

    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        // FilterSettings is the only settings class this panel names for history.
        return new Class[]{FilterSettings.class};
    }
}
