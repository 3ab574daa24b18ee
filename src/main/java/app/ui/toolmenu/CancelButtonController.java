/*
 * Shows or hides a CancelButton depending on whether the current tool panel can be cancelled. The
 * three menu-change events arrive as main-thread callbacks and pass the button to buttonAdapter.
 * Its listener finds the current tool panel through the button's menuState and sets the visibility
 * from it. add registers a button and, if initStates holds any of those menu events, posts the
 * same scheduling to the main thread for it.
 */
package app.ui.toolmenu;

import android.view.View;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class CancelButtonController extends AbstractStateCollection implements
    $EventCall_UiStateMenu_ENTER_TOOL.MainThread,
    $EventCall_UiStateMenu_LEAVE_TOOL.MainThread,
    $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.MainThread{
    /**
     * No synchronous or worker-thread events are handled, so this array and workerThreadEventNames
     * stay empty.
     */
    public static final String[] synchronyEventNames = new String[] {

    };
    public static final String[] mainThreadEventNames = new String[] {
        "UiStateMenu.ENTER_TOOL",
        "UiStateMenu.LEAVE_TOOL",
        "UiStateMenu.LEAVE_AND_REVERT_TOOL",
    };
    public static final String[] workerThreadEventNames = new String[] {

    };

    public CancelButtonController() {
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
     * Used by every menu handler and by add; the listener installed just below decides visibility.
     */
    public DelayedCallDispatcher<CancelButton> buttonAdapter = new DelayedCallDispatcher<CancelButton>();

    {
        buttonAdapter.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object o) {
                CancelButton view = (CancelButton) o;
                UiStateMenu menu = view.menuState;
                AbstractToolPanel backgroundPanel = menu != null ? menu.getCurrentToolPanel() : null;

                // Missing menu state, missing panel, or a detached panel leaves the button's
                // current visibility unchanged.
                if (backgroundPanel == null || !backgroundPanel.isAttached()) {
                    return;
                }
                // A non-cancelable panel makes the button GONE, freeing its space in the layout.
                boolean showButton = backgroundPanel.isCancelable();
                view.setVisibility(showButton ? View.VISIBLE : View.GONE);
            }
        };
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_TOOL(Object o, boolean beforeExport) {
        CancelButton view = (CancelButton) o;
        // The three handlers are identical, so any menu transition triggers the same re-check of
        // the current panel.
        buttonAdapter.scheduleDispatch(30, view);
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_ENTER_TOOL(Object o, boolean beforeReload) {
        CancelButton view = (CancelButton) o;
        buttonAdapter.scheduleDispatch(30, view);
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(Object o, boolean beforeMenuRefresh) {
        CancelButton view = (CancelButton) o;
        buttonAdapter.scheduleDispatch(30, view);
    }

    @Override
    public synchronized void add(Object o) {
        final CancelButton view = (CancelButton) o;
        super.add(view);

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
