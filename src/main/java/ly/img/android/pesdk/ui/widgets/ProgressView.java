package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * The editor's progress bar: shown while an export runs, filled with the export's progress. Its
 * accessor ProgressViewHandler tells it about loading and export events.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(1000);
        setVisibility(View.GONE);
    }

    /** Shows the bar while the export runs. */
    public void updateVisibility(ProgressState progressState) {
        setVisibility(progressState.isExporting() ? View.VISIBLE : View.GONE);
    }

    /** The export's progress, 0 to 1, on the bar. */
    public void updateProgress(ProgressState progressState) {
        float progress = progressState.getProgress();
        setProgress(Float.isNaN(progress) ? 0 : Math.round(Math.max(0f, Math.min(1f, progress)) * 1000));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler.findInViewContext(getContext()).getEventDispatcher().onAddState(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            StateHandler.findInViewContext(getContext()).getEventDispatcher().onRemoveState(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
