/*
 * Drives an ImgLyTitleBar from UiStateMenu events on the main thread: entering a tool calls
 * showTitleForward, and leaving a tool, with or without revert, calls showTitleBackward. add
 * replays these from initStates for a newly added title bar. No state model is read; each call
 * depends only on which event fired.
 */
package app.widgets;

import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

@Deprecated
public class TitleBarMenuHandler extends AbstractStateCollection implements $EventCall_UiStateMenu_ENTER_TOOL.MainThread, $EventCall_UiStateMenu_LEAVE_TOOL.MainThread, $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    /**
     * Three names, each with a matching $callMainThreadEvent_ method; no synchrony or worker
     * events are declared.
     */
    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"UiStateMenu.ENTER_TOOL", "UiStateMenu.LEAVE_TOOL", "UiStateMenu.LEAVE_AND_REVERT_TOOL"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    /**
     * The initial flag is ignored by all three handlers.
     */
    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_TOOL(Object target, boolean initial) {
        ((ImgLyTitleBar) target).showTitleBackward();
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_ENTER_TOOL(Object target, boolean initial) {
        ((ImgLyTitleBar) target).showTitleForward();
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(Object target, boolean initial) {
        ((ImgLyTitleBar) target).showTitleBackward();
    }

    @Override
    public synchronized void add(final Object root) {
        // The cast comes before super.add, so a root that is not an ImgLyTitleBar throws and is
        // never registered.
        final ImgLyTitleBar titleBar = (ImgLyTitleBar) root;
        super.add(root);
        // Entering a tool replays through showTitleForward.
        if (initStates.contains("UiStateMenu.ENTER_TOOL")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    titleBar.showTitleForward();
                }
            });
        }
        // Leaving and leaving with revert are handled alike, both through showTitleBackward.
        if (initStates.contains("UiStateMenu.LEAVE_TOOL") || initStates.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
            // When both enter and leave names are present, the forward runnable has already been
            // handed to runOnMainThread, and this backward one goes second.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    titleBar.showTitleBackward();
                }
            });
        }
    }

    @Override
    public String[] getMainThreadEventNames() {
        return MAIN_THREAD_EVENT_NAMES;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return SYNCHRONY_EVENT_NAMES;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return WORKER_THREAD_EVENT_NAMES;
    }
}
