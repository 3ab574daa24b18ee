/*
 * Runs each executable in order on the calling thread and adds each result as a child of the root
 * hierarchy. Unless memory is low, it also flattens each result into one list, which is then
 * passed to the callback. If the inspector is cancelled, no executable runs and the callback is
 * not invoked.
 */
package app.viewhierarchy.task;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.sdk.bug.AttachmentProcessor;
import app.attachment.model.AttachmentItem;
import app.sdk.core.internal.execution.tasks.returnable.ReturnableExecutable;
import app.media2.CoreUtils;

public final class RootViewsCaptureTask implements Runnable {
    public final ViewHierarchyInspector owner;
    public final ArrayList executables;
    public final AttachmentItem rootHierarchy;
    public final Activity activity;
    public final Function1 callback;

    public RootViewsCaptureTask(ViewHierarchyInspector inspector, ArrayList executables, AttachmentItem rootHierarchy, Activity activity, Function1 callback) {
        this.owner = inspector;
        this.executables = executables;
        this.rootHierarchy = rootHierarchy;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ViewHierarchyInspector viewHierarchyInspector = this.owner;
        ArrayList executables = this.executables;
        AttachmentItem attachmentItem = this.rootHierarchy;
        Activity activity = this.activity;
        Function1 callback = this.callback;
        if (!viewHierarchyInspector.cancelled) {
            ArrayList flatHierarchies = new ArrayList();
            for (ReturnableExecutable executable : (ArrayList<ReturnableExecutable>) executables) {
                AttachmentItem childHierarchy = null;
                // An exception from an executable is swallowed and leaves childHierarchy null, and
                // that null is still added to the children and passed to the flattening call.
                try {
                    childHierarchy = (AttachmentItem) executable.execute();
                } catch (Exception unused) {
                }
                attachmentItem.children.add(childHierarchy);
                // Low memory is checked for each child, so the flat list may hold items from some
                // children and not others, while the children list gets every result.
                if (!CoreUtils.isLowMemory(activity)) {
                    List flattened = AttachmentProcessor.convertViewHierarchyToList(childHierarchy);
                    flatHierarchies.addAll(flattened);
                }
            }
            // Invoked even when the flat list is empty, for example with no executables or with
            // low memory for every child.
            callback.invoke(flatHierarchies);
        }
    }
}
