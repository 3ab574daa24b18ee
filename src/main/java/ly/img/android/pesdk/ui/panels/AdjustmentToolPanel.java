/*
 * Color adjustment tool panel. An option list chooses which ColorAdjustmentSettings value the
 * SeekSlider edits, and a quick option list offers undo and redo. Choosing an option sets seekMode
 * and calls applySeekMode, which maps the stored value onto the slider's -1..1 range and animates
 * the slider in or out. Slider moves go back into the settings through onProgressChanged, and
 * releasing the slider records a local history step. Views are looked up in onAttached, and the
 * animator and seek methods rely on it having run.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import app.audio.pcm.LayerTypeAnimatorListener;
import app.ui.panels.layout.FilterListAdapter;
import editor.core.base.kit.ui.anim.VisibilityListener;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Color Adjustment tool
 */
public class AdjustmentToolPanel extends AbstractToolPanel implements SeekSlider.OnSeekBarChangeListener, FilterListAdapter.ColorClickListener {
    /**
     * Null when the layout has no quickOptionList view.
     */
    public RecyclerView quickOptionList;
    public HorizontalListView optionList;
    /**
     * Slider for the value chosen by seekMode; it stays transparent and pushed down while no
     * option is selected.
     */
    public SeekSlider seekSlider;
    // 2 means no option selected, 14 is the reset option
    public int seekMode = 2;
    public ColorAdjustmentSettings colorSettings;
    public FilterListAdapter quickOptionAdapter;
    public FilterListAdapter optionAdapter;
    /**
     * Quick options from the UI config; ToggleOption entries among them get their enabled state
     * from updateToggleOptions.
     */
    public ArrayList<OptionItem> quickOptionItems;
    public UiConfigAdjustment uiConfig;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        // The settings and UI config are looked up once; the views stay null until onAttached.
        super(stateHandler);
        this.colorSettings = stateHandler.getStateModel(ColorAdjustmentSettings.class);
        this.uiConfig = stateHandler.getStateModel(UiConfigAdjustment.class);
    }

    /**
     * Updates the current state of the ToogleOptions, undo and redo button.
     * The state is taken out of the committed {@code HistoryState}
     *
     * @param historyState the new {@code HistoryState}
     */
    public void updateToggleOptions(HistoryState historyState) {
        if (quickOptionItems != null) {
            for (OptionItem optionItem : quickOptionItems) {
                if (optionItem instanceof ToggleOption) {
                    ToggleOption toggleOption = (ToggleOption) optionItem;
                    // optionType 1 counts as redo and 0 as undo, matching QuickOptionListener;
                    // both query history level 1.
                    boolean enabled = (toggleOption.optionType == 1 &&
                            historyState.canRedo(1)) ||
                            (toggleOption.optionType == 0 &&
                                    historyState.canUndo(1));
                    toggleOption.setEnabled2(enabled);
                    quickOptionAdapter.updateItem(toggleOption);
                }
            }
        }
    }

    /**
     * Exit animation.
     * For all views!
     *
     * @param panelView the parent view
     */
    @Override
    public Animator createExitAnimator(View panelView) {
        // Fades the whole panel out and slides it down by the option list's height, so optionList
        // must already be set by onAttached.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0, optionList.getHeight())
        );
        animatorSet.addListener(new LayerTypeAnimatorListener(panelView));
        animatorSet.setDuration(ANIMATION_DURATION);
        return animatorSet;
    }

    /**
     * Entering animation.
     * For all views!
     *
     * @param panelView the parent view
     */
    @Override
    public Animator createShowAnimator(View panelView) {
        // Reverse of the exit animator: from transparent and shifted down by the option list
        // height back into place; startShowAnimation runs it after onAttached has set optionList.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(panelView, "translationY", optionList.getHeight(), 0)
        );
        animatorSet.addListener(new LayerTypeAnimatorListener(panelView));
        animatorSet.setDuration(ANIMATION_DURATION);
        return animatorSet;
    }

    @Override
    public void onAttached(Context context, View panelView) {
        super.onAttached(context, panelView);

        // optionList and seekSlider are used later without null checks, so the layout must contain
        // both IDs; only quickOptionList is optional.
        optionList = panelView.findViewById(R.id.optionList);
        optionAdapter = new FilterListAdapter();
        optionAdapter.setDataSource(uiConfig.getOptionItems());
        optionAdapter.setOnItemClickListener(this);
        optionList.setAdapter(optionAdapter);

        quickOptionList = panelView.findViewById(R.id.quickOptionList);
        if (quickOptionList != null) {
            quickOptionAdapter = new FilterListAdapter();
            quickOptionItems = uiConfig.getQuickOptions();
            quickOptionAdapter.setDataSource(quickOptionItems);
            quickOptionAdapter.setOnItemClickListener(new QuickOptionListener());
            quickOptionList.setAdapter(quickOptionAdapter);
        }

        seekSlider = panelView.findViewById(R.id.seekBar);
        // The slider starts transparent; the posted runnable also pushes it and the quick list
        // down by the slider's height once it has been measured, because getHeight returns 0
        // before layout.
        seekSlider.setAlpha(0f);
        seekSlider.setOnSeekBarChangeListener(this);

        seekSlider.post(new Runnable() {
            @Override
            public void run() {
                seekSlider.setAlpha(0f);
                seekSlider.setTranslationY(seekSlider.getHeight());
                if (quickOptionList != null) {
                    quickOptionList.setTranslationY(seekSlider.getHeight());
                }
            }
        });
    }

    @Override
    public void onItemClick(DataSourceInterface item) {
        AdjustOption adjustOption = (AdjustOption) item;

        // The reset option sets gamma to 1 and the other eleven settings to 0 and clears the
        // selection; it then still goes through the seekMode toggle below.
        if (adjustOption.optionType == 14) {
            colorSettings.setGamma(1f);
            colorSettings.setBlacks(0f);
            colorSettings.setWhites(0f);
            colorSettings.setShadow(0f);
            colorSettings.setClarity(0f);
            colorSettings.setExposure(0f);
            colorSettings.setContrast(0f);
            colorSettings.setHighlight(0f);
            colorSettings.setSharpness(0f);
            colorSettings.setSaturation(0f);
            colorSettings.setBrightness(0f);
            colorSettings.setTemperature(0f);

            optionAdapter.setSelectedItem(null);
        }

        // Tapping the active option turns the slider off. Example: with seekMode 5, tapping 5
        // gives quit true and seekMode 2; tapping 7 instead gives seekMode 7.
        boolean quit = seekMode == adjustOption.optionType;
        seekMode = quit ? 2 : adjustOption.optionType;
        if (quit) {
            optionAdapter.setSelectedItem(null);
        }

        applySeekMode();
    }

    /**
     * For modes 2 and 14 the current settings are recorded as a local history step and the slider
     * is hidden; for other modes the slider is shown and animated from its current value to the
     * stored one. Example: stored contrast 1.2 becomes 0.6 on the slider, and stored gamma 0.6
     * becomes -0.4 / 0.5 = -0.8.
     */
    public void applySeekMode() {
        float newValue = 0;
        boolean enableSlider = false;
        // Maps each stored setting onto the slider range -1..1, the inverse of onProgressChanged. Any
        // other mode throws.
        switch (seekMode) {
            case 14:
            case 2:
                saveLocalState();
                break;
            case 7:
                enableSlider = true;
                newValue = colorSettings.getBrightness();
                seekSlider.setSnapValue(0f);
                break;
            case 6:
                enableSlider = true;
                newValue = colorSettings.getSaturation();
                seekSlider.setSnapValue(0f);
                break;
            case 5:
                enableSlider = true;
                newValue = colorSettings.getContrast();
                seekSlider.setSnapValue(0f);
                if (newValue > 0) {
                    // onProgressChanged doubles positive contrast, so positive values are halved
                    // here; negative values map one to one.
                    newValue /= 2;
                }
                break;
            case 8:
                enableSlider = true;
                newValue = colorSettings.getTemperature();
                seekSlider.setSnapValue(0f);
                break;
            case 3:
                enableSlider = true;
                newValue = colorSettings.getGamma() - 1;
                seekSlider.setSnapValue(0f);
                if (newValue <= 0) {
                    // onProgressChanged multiplies negative gamma offsets by 0.5, so dividing by
                    // 0.5 inverts that mapping.
                    newValue /= 0.5f;
                }
                break;
            case 15:
                enableSlider = true;
                newValue = colorSettings.getSharpness();
                seekSlider.setSnapValue(0f);
                break;
            case 4:
                enableSlider = true;
                newValue = colorSettings.getClarity();
                seekSlider.setSnapValue(0f);
                break;
            case 11:
                enableSlider = true;
                newValue = colorSettings.getShadow();
                seekSlider.setSnapValue(0f);
                // onProgressChanged doubles shadows for both signs, so they are halved here for
                // either sign.
                newValue /= 2;
                break;
            case 10:
                enableSlider = true;
                newValue = colorSettings.getExposure();
                seekSlider.setSnapValue(0f);
                break;
            case 9:
                enableSlider = true;
                newValue = colorSettings.getHighlight();
                seekSlider.setSnapValue(0f);
                break;
            case 13:
                enableSlider = true;
                newValue = colorSettings.getWhites();
                seekSlider.setSnapValue(0f);
                break;
            case 12:
                enableSlider = true;
                newValue = colorSettings.getBlacks();
                seekSlider.setSnapValue(0f);
                break;
            default:
                throw new RuntimeException("Unsupported SeekMode " + seekMode);
        }
        // The relative position is read before the range is set to -1..1 with 1024 steps and
        // written back afterwards, so the range change keeps the thumb at the same relative
        // position.
        float seekPos = seekSlider.getPercentageProgress();
        seekSlider.setSteps(1024);
        seekSlider.setMin(-1);
        seekSlider.setMax(1f);

        seekSlider.setPercentageProgress(seekPos);
        // Slider and quick list slide together, to 0 when the slider is shown and down by its
        // height when hidden; the quick list's start value is taken from the slider's translation.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), newValue),
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), enableSlider ? 1f : 0f),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(), enableSlider ? 0 : seekSlider.getHeight()),
                ObjectAnimator.ofFloat(quickOptionList, "translationY", seekSlider.getTranslationY(), enableSlider ? 0 : seekSlider.getHeight())

        );

        // visibleTop is the slider's screen top minus its current translation, where it rests once
        // the slide ends; -1 when the slider is hidden. Example: screen y 1500 with translation
        // 120 gives 1380.
        int visibleTop = -1;
        if (enableSlider) {
            int[] location = new int[2];
            seekSlider.getLocationOnScreen(location);
            visibleTop = (int) (location[1] - seekSlider.getTranslationY());
        }
        updateStageOverlapping(visibleTop);

        animatorSet.addListener(new VisibilityListener(seekSlider));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.start();
    }

    @Override
    public void onProgressChanged(SeekSlider seekSlider, float value) {
        switch (seekMode) {
            case 3:
                colorSettings.setGamma(1 + (value > 0 ? value : value * 0.5F));
                break;
            case 7:
                colorSettings.setBrightness(value);
                break;
            case 8:
                colorSettings.setTemperature(value);
                break;
            case 5:
                colorSettings.setContrast(value > 0 ? value * 2F : value);
                break;
            case 6:
                colorSettings.setSaturation(value);
                break;
            case 10:
                colorSettings.setExposure(value);
                break;
            case 4:
                colorSettings.setClarity(value);
                break;
            case 15:
                colorSettings.setSharpness(value);
                break;
            case 9:
                colorSettings.setHighlight(value);
                break;
            case 11:
                colorSettings.setShadow(value * 2);
                break;
            case 13:
                colorSettings.setWhites(value);
                break;
            case 12:
                colorSettings.setBlacks(value);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekSlider seekSlider, float value) {
        // Each finished drag becomes one local history step, which undoLocalState and
        // redoLocalState move through.
        saveLocalState();
    }

    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        // The base constructor reads this, so ColorAdjustmentSettings is the class snapshotted for
        // undo and restored on revert.
        return new Class[]{ColorAdjustmentSettings.class};
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjust;
    }

    @Override
    public void onDetached() {
        // Removes the slider listener once the ToolView leaves the window, so later slider changes
        // stop reaching colorSettings.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }
    }

    /**
     * Handles the quick option list: optionType 0 undoes and 1 redoes the panel's local history,
     * and other types are ignored.
     */
    public class QuickOptionListener implements FilterListAdapter.ColorClickListener {

        @Override
        public void onItemClick(DataSourceInterface item) {
            OptionItem adjustOption = (OptionItem) item;

            switch (adjustOption.optionType) {
                case 0:
                    undoLocalState();
                    break;
                case 1:
                    redoLocalState();
                    break;
            }
        }
    }
}
