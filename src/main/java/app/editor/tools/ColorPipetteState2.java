/*
 * Keeps each registered ColorOptionToolPanel in step with the pipette colour. On every
 * ColorPipetteState.COLOR event the panel's setPipetteColor() is called. When a panel is added and
 * initStates contains that event, the same call is posted once to the main thread.
 */
package app.editor.tools;

import ly.img.android.events.$EventCall_ColorPipetteState_COLOR;
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class ColorPipetteState2 extends AbstractStateCollection implements $EventCall_ColorPipetteState_COLOR.MainThread {

    public static final String[] synchronyEventNames = {
    };
    public static final String[] mainThreadEventNames = {
            "ColorPipetteState.COLOR"
    };
    public static final String[] workerThreadEventNames = {
    };

    /**
     * No colour value is passed, because the event object is the panel itself. isUiThread is
     * ignored.
     */
    @Override
    public void $callMainThreadEvent_ColorPipetteState_COLOR(Object o, boolean isUiThread) {
        ((ColorOptionToolPanel) o).setPipetteColor();
    }

    @Override
    public synchronized void add(Object o) {
        final ColorOptionToolPanel panel = (ColorOptionToolPanel) o;
        super.add(panel);

        // The call is posted because add may be called off the main thread, unlike the main-thread
        // event handler.
        if (initStates.contains("ColorPipetteState.COLOR")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.setPipetteColor();
                }
            });
        }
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
}
