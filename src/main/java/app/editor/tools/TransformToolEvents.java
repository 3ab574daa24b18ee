/*
 * Routes two main-thread transform events to the TransformToolPanel instances in this collection.
 * Handlers B and d call the panel's i() and g(). add() posts the same calls to the main thread
 * when HORIZONTAL_FLIP or ASPECT, respectively, is already in initStates.
 */
package app.editor.tools;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class TransformToolEvents extends AbstractStateCollection implements $EventCall_TransformSettings_HORIZONTAL_FLIP.MainThread,
        $EventCall_TransformSettings_ASPECT.MainThread {

    /**
     * There are no synchronous or worker-thread events; both handled events arrive on the main
     * thread.
     */
    public static final String[] synchronyEventNames = {};
    public static final String[] mainThreadEventNames =
            {"TransformSettings.HORIZONTAL_FLIP", "TransformSettings.ASPECT"};
    public static final String[] workerThreadEventNames = new String[0];

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    @Override
    public void B(Object collectionElement, boolean inConstructor) {
        TransformToolPanel panel = (TransformToolPanel) collectionElement;
        panel.i();
    }

    @Override
    public void d(Object collectionElement, boolean inConstructor) {
        TransformToolPanel panel = (TransformToolPanel) collectionElement;
        panel.g();
    }

    @Override
    public synchronized void add(Object collectionElement) {
        final TransformToolPanel panel = (TransformToolPanel) collectionElement;
        // super.add runs first, so the panel is registered before either replay is posted.
        super.add(panel);

        // The two checks are independent, so a panel added with both names in initStates gets two
        // separate posts, with i() posted first.
        if (initStates.contains("TransformSettings.HORIZONTAL_FLIP")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.b() {
                @Override
                public void run() {
                    panel.i();
                }
            });
        }
        if (initStates.contains("TransformSettings.ASPECT")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.b() {
                @Override
                public void run() {
                    panel.g();
                }
            });
        }
    }
}
