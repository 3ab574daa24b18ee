/*
 * Builds the frame options panel, which has a seek slider above two horizontal lists: frame
 * options and quick toggles. On attach it activates the frame settings, fills both lists and hides
 * the slider. Every click from either list goes to onItemClick, which acts on the item's
 * optionType: it reorders layers, undoes or redoes, opens frame replacement, or switches
 * seekBarMode and calls updateSeekBar to animate the slider and report the stage overlap. Dragging
 * the slider writes scale or opacity into frameSettings, and releasing it saves one level-1
 * history step.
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
import app.audio.pcm.LayerTypeAnimatorListener;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.constants.FrameOptionsSeekBarMode;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * This Panel Allows to configure the Frame
 * <p/>
 * Backend-Components: {@link FrameSettings}
 * <p/>
 * UI-Components: {@link UiConfigFrame}
 */
public class FrameOptionToolPanel extends AbstractToolPanel implements FilterListAdapter.ColorClickListener, SeekSlider.OnSeekBarChangeListener {

    public HorizontalListView optionListView;
    public HorizontalListView quickOptionListView;

    public FilterListAdapter optionAdapter;
    public FilterListAdapter quickOptionAdapter;

    public ArrayList<OptionItem> optionItems;
    public ArrayList<OptionItem> quickOptionItems;

    /**
     * The value the slider currently edits. NONE means the slider is hidden and progress changes
     * are ignored.
     */
    public FrameOptionsSeekBarMode seekBarMode = FrameOptionsSeekBarMode.NONE;

    public UiConfigFrame uiConfigFrame;
    /**
     * This initializer runs right after super(stateHandler) returns and before the constructor
     * body, so the state handler it reads is the one passed to the constructor.
     */
    public FrameSettings frameSettings = getStateHandler().getStateModel(FrameSettings.class);
    public LayerListSettings layerListSettings;
    public SeekSlider seekSlider;

    @Keep
    public FrameOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        uiConfigFrame = stateHandler.getStateModel(UiConfigFrame.class);
        layerListSettings = getStateHandler().getStateModel(LayerListSettings.class);
    }

    /**
     * Create all the atomic options
     *
     * @return a ArrayList of all OptionItems, without the width option if the frame keeps its aspect
     */
    public ArrayList<OptionItem> createOptionItems() {
        // The list starts from the config's option items. Only this list is trimmed below.
        DataSourceArrayList<OptionItem> itemList = new DataSourceArrayList<>(uiConfigFrame.getOptionItems());

        // When the frame keeps its aspect, the width option (type 3) is dropped. The break stops
        // the loop right after the removal, so the loop never steps on after the list has changed,
        // and only the first width item is removed.
        if (frameSettings.getFrameConfig().getKeepAspect()) {
            for (OptionItem optionItem : itemList) {
                if (optionItem.optionType == 3) {
                    itemList.remove(optionItem);
                    break;
                }
            }
        }

        return itemList;
    }

    @Override
    public void onProgressChanged(SeekSlider seekSlider, float value) {
        // WIDTH writes the slider value as frame scale and OPACITY writes it as frame opacity.
        // NONE falls through the switch and changes nothing.
        switch (seekBarMode) {
            case WIDTH:
                if (frameSettings != null) {
                    frameSettings.setFrameScale(value);
                }
                break;
            case OPACITY:
                if (frameSettings != null) {
                    frameSettings.setFrameOpacity(value);
                }
                break;
        }
    }

    /**
     * Sets redo (type 1) and undo (type 2) from the history at this panel's level 1. Every toggle
     * is passed to updateItem, even when its type is not handled here. Before onAttached both
     * lists are null, so the call does nothing.
     */
    public void applyHistoryToToggles(HistoryState state) {
        if (quickOptionItems != null) {
            for (OptionItem optionItem : quickOptionItems) {
                if (optionItem instanceof ToggleOption) {
                    ToggleOption option = ((ToggleOption) optionItem);
                    switch (option.optionType) {
                        case 1: // redo
                            option.setEnabled2(state.canRedo(getHistoryLevel()));
                            break;
                        case 2: // undo
                            option.setEnabled2(state.canUndo(getHistoryLevel()));
                            break;
                    }

                    // quickOptionAdapter is created in onAttached before quickOptionItems is set,
                    // so it exists whenever this loop runs.
                    quickOptionAdapter.updateItem(option);
                }
            }
        }
    }

    /**
     * Bring to front (type 0) stays enabled only while the frame is not already the top
     * layer.
     */
    public void syncToggleOptions() {
        if (quickOptionItems != null) {
            for (OptionItem optionItem : quickOptionItems) {
                if (optionItem instanceof ToggleOption) {
                    ToggleOption option = ((ToggleOption) optionItem);

                    switch (option.optionType) {
                        case 0: // bring to front
                            option.setEnabled2(!layerListSettings.isTopLayer(frameSettings));
                            break;
                    }

                    quickOptionAdapter.updateItem(option);
                }
            }
        }
    }

    /**
     * The slider animation currently running. Each updateSeekBar call cancels it and replaces it.
     */
    public AnimatorSet runningAnimator = null;

    /**
     * Based on the current SeekBarMode the SeekBar gets animated to his new State
     */
    public void updateSeekBar() {
        if (seekSlider != null) {
            float showValue;
            // The target value comes from the settings. It is POSITIVE_INFINITY when there are no
            // settings and 0 for NONE, and any other mode throws.
            switch (seekBarMode) {
                case OPACITY:
                    showValue = frameSettings != null ? frameSettings.getFrameOpacity() : Float.POSITIVE_INFINITY;
                    break;

                case WIDTH:
                    showValue = frameSettings != null ? frameSettings.getFrameScale() : Float.POSITIVE_INFINITY;
                    break;
                case NONE:
                    showValue = 0f;
                    break;
                default:
                    throw new RuntimeException("Unhandled SeekBar mode");
            }

            final boolean show = seekBarMode != FrameOptionsSeekBarMode.NONE;
            boolean isAnimationRunning = runningAnimator != null;

            // Cancelling the old set stops two animations from driving the same properties. It
            // also sets that set's cancel flag, so its end handler does not overwrite visibility
            // or value.
            if (isAnimationRunning) {
                runningAnimator.cancel();
                runningAnimator = null;
            }

            AnimatorSet animator = new AnimatorSet();
            // Min, max and value are animated only when the slider stays shown, is already visible
            // (alpha above 0.01), and its value or range is more than 0.1 away from the target.
            // For example, switching from opacity to width while the slider is shown animates the
            // new range. Otherwise the range and value are set at once, unless the mode is NONE,
            // and only position and alpha are animated.
            if (show && seekSlider.getAlpha() > 0.01f && (Math.abs(seekSlider.getValue() - showValue) > 0.1f
                    || Math.abs(seekSlider.getMin() - seekBarMode.minValue) > 0.1f ||
                    Math.abs(seekSlider.getMax() - seekBarMode.maxValue) > 0.1f)) {
                animator.playTogether(
                        ObjectAnimator.ofFloat(seekSlider, "min", seekSlider.getMin(), seekBarMode.minValue),
                        ObjectAnimator.ofFloat(seekSlider, "max", seekSlider.getMax(), seekBarMode.maxValue),
                        ObjectAnimator
                                .ofFloat(seekSlider, "value", seekSlider.getValue(), showValue),
                        ObjectAnimator
                                .ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), show ? 1f : 0f),
                        ObjectAnimator.ofFloat(seekSlider, "translationY",
                                seekSlider.getTranslationY(), show ? 0f : seekSlider.getHeight()),
                        ObjectAnimator.ofFloat(quickOptionListView, "translationY",
                                seekSlider.getTranslationY(), !show ? seekSlider.getHeight() : 0f)
                );
            } else {
                if (seekBarMode != FrameOptionsSeekBarMode.NONE) {
                    seekSlider.setMin(seekBarMode.minValue);
                    seekSlider.setMax(seekBarMode.maxValue);
                    seekSlider.setValue(showValue);
                }

                animator.playTogether(
                        ObjectAnimator
                                .ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), show ? 1f : 0f),
                        ObjectAnimator.ofFloat(seekSlider, "translationY",
                                seekSlider.getTranslationY(), show ? 0f : seekSlider.getHeight()),
                        ObjectAnimator.ofFloat(quickOptionListView, "translationY",
                                seekSlider.getTranslationY(), !show ? seekSlider.getHeight() : 0f)
                );
            }
            // Each set gets its own listener, so the cancel flag belongs to this animation only.
            animator.addListener(new Animator.AnimatorListener() {
                boolean cancel = false;

                @Override
                public void onAnimationStart(Animator animation) {
                    // The slider is made visible at the start so that a fade-in can be seen.
                    seekSlider.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancel) {
                        // After a normal end, a slider that faded to alpha 0 becomes INVISIBLE,
                        // and the final value is set again.
                        seekSlider.setVisibility(
                                seekSlider.getAlpha() == 0.0f ? View.INVISIBLE : View.VISIBLE);
                        seekSlider.setValue(showValue);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancel = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setDuration(300);
            runningAnimator = animator;
            animator.start();
            // overlapY stays -1 when the slider hides. When it shows, the value is its on-screen
            // top minus its current translation, that is, where it rests when fully shown. For
            // example, a screen y of 1500 with translationY 120 gives 1380.
            int overlapY = -1;
            if (show) {
                int[] xy = new int[2];
                seekSlider.getLocationOnScreen(xy);
                float translationY = seekSlider.getTranslationY();
                int yPos = (int) (xy[1] - translationY);
                overlapY = yPos;
            }
            updateStageOverlapping(overlapY);
        }
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void onAttached(Context context, View rootView) {
        super.onAttached(context, rootView);

        seekSlider = (SeekSlider) rootView.findViewById(R.id.seekBar);
        optionListView = (HorizontalListView) rootView.findViewById(R.id.optionList);
        quickOptionListView = (HorizontalListView) rootView.findViewById(R.id.quickOptionList);

        // If the current frame id is "imgly_frame_none", the replacement tool is pushed at once so
        // that a frame gets picked.
        frameSettings.setActive(true, true);
        if ("imgly_frame_none".equals(frameSettings.getFrameConfig().id)) {
            getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_frame_replacement");
        }

        // The slider starts hidden: alpha 0 and pushed down by its own height, with the quick list
        // shifted by the same amount. The range is -1 to 1 in 100 steps until a mode sets its own
        // range.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(this);
            seekSlider.setMin(-1f);
            seekSlider.setMax(1f);
            seekSlider.setSteps(100);
            seekSlider.setAlpha(0);
            seekSlider.setTranslationY(seekSlider.getHeight());
            quickOptionListView.setTranslationY(seekSlider.getHeight());
        }


        // Both adapters use this panel as their click listener, so onItemClick tells the items
        // apart only by optionType.
        optionAdapter = new FilterListAdapter();
        optionItems = createOptionItems();
        optionAdapter.setDataSource(optionItems);
        optionAdapter.setOnItemClickListener(this);
        optionListView.setAdapter(optionAdapter);


        quickOptionAdapter = new FilterListAdapter();
        quickOptionItems = uiConfigFrame.getQuickOptionItems();
        quickOptionAdapter.setDataSource(quickOptionItems);
        quickOptionAdapter.setOnItemClickListener(this);
        quickOptionListView.setAdapter(quickOptionAdapter);
    }

    @Override
    public int onBeforeDetach(View rootView, boolean instant) {
        frameSettings.setActive(false, true);
        return super.onBeforeDetach(rootView, instant);
    }

    @Override
    public void onItemClick(DataSourceInterface dataSourceInterface) {
        // The optionType codes are: 0 bring to front, 1 redo, 2 undo, 3 width, 4 opacity, 5
        // replace frame. Tapping width or opacity while that mode is already active switches to
        // NONE and hides the slider.
        OptionItem item = (OptionItem) dataSourceInterface;
        FrameOptionsSeekBarMode myMode = FrameOptionsSeekBarMode.NONE;

        switch (item.optionType) {
            case 0: // bring to front
                layerListSettings.bringToFront(frameSettings);
                break;
            case 1: // redo
                redoLocalState();
                break;
            case 2: // undo
                undoLocalState();
                break;
            case 3: // width
                myMode = FrameOptionsSeekBarMode.WIDTH;
                seekBarMode = seekBarMode != myMode ? myMode : FrameOptionsSeekBarMode.NONE;
                updateSeekBar();

                // The width slider snaps to the frame's aspect ratio when it is positive.
                // Otherwise snapping is turned off with null. Unlike updateSeekBar, this line
                // needs seekSlider to be non-null.
                float aspectRatio = frameSettings.getFrameConfig().getAspectRatio();
                seekSlider.setSnapValue(aspectRatio > 0 ? Float.valueOf(aspectRatio) : null);
                break;
            case 4: // opacity
                myMode = FrameOptionsSeekBarMode.OPACITY;
                seekBarMode = seekBarMode != myMode ? myMode : FrameOptionsSeekBarMode.NONE;
                updateSeekBar();
                seekSlider.setSnapValue(null);
                break;
            case 5: // replace frame
                getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_frame_replacement");
                // Opening frame replacement always hides the slider.
                seekBarMode = FrameOptionsSeekBarMode.NONE;
                updateSeekBar();
                break;
        }
    }

    /**
     * The option items are rebuilt so the width option appears or disappears with the current
     * frame's keep-aspect flag. The adapter is null before attach, so then only the list is
     * rebuilt.
     */
    @Override
    public void refresh() {
        super.refresh();
        optionItems = createOptionItems();

        if (optionAdapter != null) {
            optionAdapter.setDataSource(optionItems);
        }
    }

    @Override
    public Animator createExitAnimator(View rootView) {
        // Fades the whole panel out and slides it down by the option list's height over 300 ms.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator
                        .ofFloat(rootView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(rootView, "translationY", 0, optionListView
                        .getHeight()));
        set.addListener(new LayerTypeAnimatorListener(rootView));
        set.setDuration(300);
        return set;
    }

    @Override
    public Animator createShowAnimator(View rootView) {
        // Both lists fade in. The quick list moves to the slider's height, the same offset it gets
        // in onAttached while the slider is hidden.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(optionListView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(optionListView, "translationY", optionListView
                        .getHeight(), 0),
                ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView
                        .getHeight() / 2, seekSlider.getHeight())
        );
        set.addListener(new LayerTypeAnimatorListener(optionListView, quickOptionListView));
        set.setDuration(300);
        return set;
    }


    /**
     * History is saved only when a drag ends, so one drag becomes one undo step instead of one
     * step per progress change.
     */
    @Override
    public void onStopTrackingTouch(SeekSlider seekSlider, float value) {
        saveLocalState();
    }

    /**
     * The level that applyHistoryToToggles passes to canUndo and canRedo.
     */
    @Override
    public int getHistoryLevel() {
        return 1;
    }

    /**
     * Layer order is recorded along with the frame, so bring to front can be undone.
     */
    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{
                FrameSettings.class, LayerListSettings.class
        };
    }

    /**
     * The layout must supply the seekBar, optionList and quickOptionList ids that onAttached looks
     * up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame_options;
    }

    @Override
    public void onDetached() {
    }
}
