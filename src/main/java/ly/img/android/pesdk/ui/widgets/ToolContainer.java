package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import editor.ui.view.StateAwareRelativeLayout;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/**
 * Holds the views of the open tool panels: the editor layout's toolPanelContainer. Its accessor
 * ToolStackHandler tells it when the menu's tool stack changes; each panel on the stack that is
 * not attached yet is attached here (a panel lays itself out at the bottom of this layout). The
 * menu detaches the panels it takes off the stack.
 */
public class ToolContainer extends StateAwareRelativeLayout {

    public ToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStateAttached(StateHandler stateHandler) {
        super.onStateAttached(stateHandler);
        onToolStackChanged(stateHandler.getStateModel(UiStateMenu.class));
    }

    /** Attaches every panel of the menu's tool stack that is not attached yet, bottom first. */
    public void onToolStackChanged(UiStateMenu menuState) {
        for (UiStateMenu.ToolEntry entry : menuState.toolStack) {
            AbstractToolPanel panel = entry.getToolPanel();
            if (!panel.isAttached()) {
                panel.attach(this);
            }
        }
    }
}
