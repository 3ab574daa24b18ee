/*
 * Forwards tool stack changes from UiStateMenu to a ToolContainer on the main thread. Event calls
 * flagged initial are dropped; a newly added container is instead brought up to date by add, which
 * hands a runnable to runOnMainThread when initStates already names the event.
 */
package app.widgets;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

@Deprecated
public class ToolStackHandler extends AbstractStateCollection implements $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"UiStateMenu.TOOL_STACK_CHANGED"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    @Override
    public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object target, boolean initial) {
        final ToolContainer container = (ToolContainer) target;
        // Unlike the replay in add, this path never acts on a call flagged initial.
        if (!initial) {
            container.onToolStackChanged(getStateModel(UiStateMenu.class));
        }
    }

    @Override
    public synchronized void add(final Object root) {
        // The cast comes before super.add, so a root of another type throws and is never
        // registered.
        final ToolContainer container = (ToolContainer) root;
        super.add(root);
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    // UiStateMenu is fetched inside run, so the container sees the tool stack as
                    // it is when the runnable runs.
                    container.onToolStackChanged(getStateModel(UiStateMenu.class));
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
