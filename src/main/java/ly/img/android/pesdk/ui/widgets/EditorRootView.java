/*
 * Root editor layout that blocks touch input while an export runs. On attach it registers itself
 * with the StateHandler's event dispatcher, and on detach it unregisters. onProgressChanged and
 * updateEnabledState set enabled to the opposite of the exporting flag.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class EditorRootView extends RelativeLayout {

    public EditorRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setEnabled(true);
    }


    public void onProgressChanged(ProgressState progressState) {
        setEnabled(!progressState.exporting.get());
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

    public void updateEnabledState(ProgressState progressState) {
        setEnabled(!progressState.isExporting());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled this returns true, taking every touch away from the children and
        // consuming it in onTouchEvent.
        return !isEnabled() || super.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }
}
