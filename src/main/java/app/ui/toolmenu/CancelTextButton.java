/*
 * A text button that, when clicked, closes the editor from the main menu and cancels the current
 * tool from any other panel. It uses a UiStateMenu fetched when attached. Attaching registers the
 * view with the StateHandler's event dispatcher and caches the menu; detaching unregisters it and
 * clears the menu, so clicks while detached do nothing.
 */
package app.ui.toolmenu;

import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class CancelTextButton extends TextView implements View.OnClickListener {
    /**
     * Null before attach, after detach, or when no StateHandler is found in the view's context;
     * controllers and onClick check it.
     */
    public UiStateMenu menu;

    @SuppressWarnings("unused")
    protected CancelTextButton() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // If no StateHandler is found, the stack trace is printed and menu stays null.
            StateHandler s = StateHandler.findInViewContext(getContext());
            s.getEventDispatcher().onAddState(this);

            menu = s.getStateModel(UiStateMenu.class);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            StateHandler s = StateHandler.findInViewContext(getContext());
            s.getEventDispatcher().onRemoveState(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }

        // Cleared after unregistering so a detached button ignores clicks.
        menu = null;
    }

    @Override
    public void onClick(View v) {
        if (menu == null) {
            return;
        }

        // The main menu and the tool panels trigger different menu actions.
        boolean isRootPanel = "imgly_tool_mainmenu".equals(menu.getCurrentPanelData().id);
        if (isRootPanel) {
            menu.onCloseClicked();
        } else {
            menu.onCancelClicked();
        }
    }
}
