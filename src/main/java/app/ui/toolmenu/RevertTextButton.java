/*
 * A text button that closes the editor from the main menu, cancels the current tool elsewhere, and
 * hides itself for a broken source. While attached it is registered with the StateHandler's event
 * dispatcher and holds the UiStateMenu. Detaching unregisters it and drops the menu, so clicks and
 * menu-driven updates then do nothing. RevertButtonController calls updateVisibility and changes
 * its visibility and text from menu events.
 */
package app.ui.toolmenu;

import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class RevertTextButton extends TextView implements View.OnClickListener {
    /**
     * Set on attach and cleared on detach; stays null if no StateHandler is found, and
     * RevertButtonController skips its update when it is null.
     */
    public UiStateMenu menu;

    public void updateVisibility(LoadState loadState) {
        // A BROKEN source gives INVISIBLE, which keeps the button's layout space, unlike the GONE
        // used by the controller; every other source type gives VISIBLE.
        setVisibility(loadState.getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressWarnings("unused")
    protected RevertTextButton() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // A missing StateHandler prints the stack trace and leaves the button unregistered
            // with a null menu.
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

        // Cleared after unregistering, so onClick and the controller's dispatch both ignore a
        // detached button.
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
