/*
 * Drives a RevertTextButton's visibility and label from the editor's load state and menu.
 * LoadState.SOURCE_INFO calls the button's updateVisibility, which hides it as INVISIBLE when the
 * source is BROKEN. The three menu events go through buttonAdapter, whose listener sets visibility
 * from the panel's isCancelable and the text to close or cancel. Both paths write visibility, so
 * whichever runs last decides it. add replays whichever of these updates initStates already
 * records for a new button.
 */
package app.ui.toolmenu;

import android.view.View;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;
import com.selrevel.R;

import ly.img.android.events.$EventCall_LoadState_SOURCE_INFO;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class RevertButtonController extends AbstractStateCollection implements
    $EventCall_LoadState_SOURCE_INFO.MainThread,
    $EventCall_UiStateMenu_ENTER_TOOL.MainThread,
    $EventCall_UiStateMenu_LEAVE_TOOL.MainThread,
    $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.MainThread{
    /**
     * Empty: no synchronous or worker-thread events are handled.
     */
    public static final String[] synchronyEventNames = new String[] {

    };
    public static final String[] mainThreadEventNames = new String[] {
        "LoadState.SOURCE_INFO",
        "UiStateMenu.ENTER_TOOL",
        "UiStateMenu.LEAVE_TOOL",
        "UiStateMenu.LEAVE_AND_REVERT_TOOL",
    };
    public static final String[] workerThreadEventNames = new String[] {

    };

    public RevertButtonController() {
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    /**
     * Shared by the menu handlers and add; the listener below updates visibility and text
     * together.
     */
    public DelayedCallDispatcher<RevertTextButton> buttonAdapter = new DelayedCallDispatcher<RevertTextButton>();

    {
        buttonAdapter.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object o) {
                RevertTextButton view = (RevertTextButton) o;
                UiStateMenu menu = view.menu;
                AbstractToolPanel backgroundPanel = menu != null ? menu.getCurrentToolPanel() : null;

                // Nothing changes when the button has no menu, there is no current tool panel, or
                // the panel is detached.
                if (backgroundPanel == null || !backgroundPanel.isAttached()) {
                    return;
                }
                // Despite its name, disable being true makes the button VISIBLE; a non-cancelable
                // panel makes it GONE.
                boolean disable = backgroundPanel.isCancelable();
                view.setVisibility(disable ? View.VISIBLE : View.GONE);
                // The main menu's button closes the editor; a tool's button cancels the tool.
                boolean isRootPanel = "imgly_tool_mainmenu".equals(view.menu.getCurrentPanelData().id);
                view.setText(isRootPanel ? R.string.imgly_button_close : R.string.imgly_button_cancel);
            }
        };
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_TOOL(Object o, boolean beforeExport) {
        RevertTextButton view = (RevertTextButton) o;
        // Every menu event schedules the same combined visibility-and-text update.
        buttonAdapter.scheduleDispatch(30, view);
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_ENTER_TOOL(Object o, boolean beforeReload) {
        RevertTextButton view = (RevertTextButton) o;
        buttonAdapter.scheduleDispatch(30, view);
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(Object o, boolean beforeMenuRefresh) {
        RevertTextButton view = (RevertTextButton) o;
        buttonAdapter.scheduleDispatch(30, view);
    }

    /**
     * Can set the button VISIBLE or INVISIBLE independently of the menu path; a later dispatch may
     * override it because onDispatch checks only isCancelable.
     */
    @Override
    public void $callMainThreadEvent_LoadState_SOURCE_INFO(Object o, boolean beforeLoad) {
        ((RevertTextButton) o).updateVisibility(getStateModel(LoadState.class));
    }

    @Override
    public synchronized void add(Object o) {
        final RevertTextButton view = (RevertTextButton) o;
        super.add(view);

        if (initStates.contains("LoadState.SOURCE_INFO")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    view.updateVisibility(RevertButtonController.this.getStateModel(LoadState.class));
                }
            });
        }

        if (initStates.contains("UiStateMenu.ENTER_TOOL")
            || initStates.contains("UiStateMenu.LEAVE_TOOL")
            || initStates.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    buttonAdapter.scheduleDispatch(30, view);
                }
            });
        }
    }
}
