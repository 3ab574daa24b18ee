/*
 * Lets the user choose a focus mode from a horizontal list and set the focus intensity with a
 * slider. While attached, the panel keeps focusSettings active: onAttached switches it on and
 * onBeforeDetach switches it off. onAttached primes the slider, builds the option list, marks the
 * option for the current mode and then calls animateSliderVisibility. Each item click stores the
 * new mode and calls animateSliderVisibility again. Slider moves write the intensity, and
 * onDetached removes the slider listener.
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

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.panels.item.FocusOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * Focus tool panel
 *
 */
public class FocusToolPanel extends AbstractToolPanel implements SeekSlider.OnSeekBarChangeListener, FilterListAdapter.ColorClickListener {

    /**
     * Looked up in onAttached and used there and in animateSliderVisibility without null checks,
     * so the focus layout must provide R.id.seekBar.
     */
    public SeekSlider seekSlider;
    public HorizontalListView optionList;
    public FocusSettings focusSettings;
    public UiConfigFocus uiConfigFocus;

    @Keep
    public FocusToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        focusSettings = (FocusSettings) stateHandler.getStateModel(FocusSettings.class);
        uiConfigFocus = (UiConfigFocus) stateHandler.getStateModel(UiConfigFocus.class);
    }


    @Override
    public void onAttached(Context context, View view) {
        super.onAttached(context, view);

        // Paired with setActive(false, true) in onBeforeDetach; keep both calls together.
        focusSettings.setActive(true, true);
        seekSlider = (SeekSlider) view.findViewById(R.id.seekBar);

        // In NO_FOCUS the slider turns transparent at once, but its height is read inside a posted
        // Runnable because a view reports height 0 until it has been laid out.
        if (focusSettings.getFocusMode() == FocusSettings.MODE.NO_FOCUS) {
            seekSlider.setAlpha(0.f);
            seekSlider.post(new Runnable() {
                @Override
                public void run() {
                    seekSlider.setTranslationY(seekSlider.getHeight());
                }
            });
        }

        // A range of 0 to 1 in 200 steps gives an intensity step of 0.005.
        seekSlider.setMin(0);
        seekSlider.setMax(1);
        seekSlider.setSteps(200);
        seekSlider.setValue(focusSettings.getIntensity());
        seekSlider.setOnSeekBarChangeListener(this);

        optionList = (HorizontalListView) view.findViewById(R.id.optionList);
        FilterListAdapter optionAdapter = new FilterListAdapter();
        DataSourceArrayList<FocusOption> dataSource = uiConfigFocus.getFocusOptionList();

        FocusOption selectedOption = null;
        // No break, so the last option whose mode matches wins; selectedOption stays null if none matches.
        for (FocusOption focusOption : dataSource) {
            if (focusOption.getFocusMode() == focusSettings.getFocusMode()) {
                selectedOption = focusOption;
            }
        }

        // selectedOption is null here when no option has the current mode, so no option is marked.
        optionAdapter.setDataSource(dataSource);
        optionAdapter.setOnItemClickListener(this);
        optionAdapter.setSelectedItem(selectedOption);

        optionList.setAdapter(optionAdapter);

        // Passing startDirectly as true delays the slider animation by 300 ms, the same length as
        // the panel's show animation.
        animateSliderVisibility(FocusSettings.MODE.NO_FOCUS != focusSettings.getFocusMode(), true);
    }

    @Override
    public int onBeforeDetach(View view, boolean immediate) {
        // Deactivation runs before the superclass detach logic, whose return value is passed
        // through unchanged.
        focusSettings.setActive(false, true);
        return super.onBeforeDetach(view, immediate);
    }

    @Override
    public void onItemClick(DataSourceInterface source) {
        FocusOption option = (FocusOption) source;
        // The mode is written first and then read back to decide visibility, with no start delay,
        // unlike the call in onAttached.
        focusSettings.setFocusMode(option.getFocusMode());

        animateSliderVisibility(focusSettings.getFocusMode() != FocusSettings.MODE.NO_FOCUS, false);
    }


    @Override
    public Animator createExitAnimator(View view) {

        AnimatorSet set = new AnimatorSet();
        // Same exit motion as the show animator in reverse: fade out and slide down by the option
        // list's height over 300 ms.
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
    public void onStopTrackingTouch(SeekSlider seekSlider, float value) {

    }

    /**
     * Animates from the slider's current alpha and translation, so an interrupted animation
     * carries on from where it stopped. When showing, top is the screen y minus translation; for
     * example, screen y 1400 with translation 100 gives 1300. When hiding, top is -1.
     * updateStageOverlapping is called at once, before the animation starts.
     */
    public void animateSliderVisibility(boolean show, boolean startDirectly) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), show ? 1f : 0f),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(), !show ? seekSlider.getHeight() : 0f));

        int top;
        if (show) {
            int[] location = new int[2];
            seekSlider.getLocationOnScreen(location);
            top = (int) (location[1] - seekSlider.getTranslationY());
        } else {
            top = -1;
        }
        updateStageOverlapping(top);
        set.addListener(new VisibilityListener(seekSlider));
        if (startDirectly) {
            set.setStartDelay(300L);
        }
        set.setDuration(300).start();
    }

    @Override
    public void onProgressChanged(SeekSlider sb, float progress) {
        focusSettings.setIntensity(progress);
        // markPreviewDirty runs after every slider change, not only when the slider is released.
        focusSettings.markPreviewDirty();

    }

    @Override
    public Class<? extends Settings>[] getHistorySettings() {
        // FocusSettings is the only settings class this panel names for history.
        return new Class[]{FocusSettings.class};
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_focus;
    }

    @Override
    public void onDetached() {
        // Clearing the listener stops later slider callbacks from writing into focusSettings after
        // detach.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }
    }
}
