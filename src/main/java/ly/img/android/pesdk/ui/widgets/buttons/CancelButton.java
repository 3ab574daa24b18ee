package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * The editor's cancel button: on the main menu it closes the editor, in a tool it drops the tool's
 * changes. Its accessor CancelButtonController shows it only for panels that can be cancelled.
 */
public class CancelButton extends ImageButton implements View.OnClickListener {
    /** The menu of the editor while attached. */
    public UiStateMenu menuState;

    public CancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler stateHandler = StateHandler.findInViewContext(getContext());
            stateHandler.getEventDispatcher().onAddState(this);
            menuState = stateHandler.getStateModel(UiStateMenu.class);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            StateHandler.findInViewContext(getContext()).getEventDispatcher().onRemoveState(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        menuState = null;
    }

    @Override
    public void onClick(View v) {
        if (menuState == null) {
            return;
        }
        if (menuState.isAtGround()) {
            menuState.onCloseClicked();
        } else {
            menuState.onCancelClicked();
        }
    }
}
