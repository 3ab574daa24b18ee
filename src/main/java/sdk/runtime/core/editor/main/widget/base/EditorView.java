package sdk.runtime.core.editor.main.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * A view group of an editor screen that is bound to the screen's StateHandler while it is
 * attached: onAttach when it joins the window, onDetach when it leaves.
 */
public abstract class EditorView extends RelativeLayout {

    private StateHandler stateHandler;

    public EditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onAttach(StateHandler stateHandler);

    public abstract void onDetach(StateHandler stateHandler);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        try {
            stateHandler = StateHandler.findInViewContext(getContext());
        } catch (StateHandler.StateHandlerNotFoundException e) {
            return;
        }
        onAttach(stateHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        if (stateHandler != null) {
            onDetach(stateHandler);
            stateHandler = null;
        }
        super.onDetachedFromWindow();
    }
}
