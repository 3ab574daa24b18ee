/*
 * Runnable that recursively deletes the view-hierarchy storage directory resolved from the stored
 * context, on whatever thread runs it. Constructing the task deletes nothing.
 */
package app.viewhierarchy.task;

import android.content.Context;

import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import app.capture.util.SdkUtils;

public final class ClearContextCacheTask implements Runnable {
    public final Context context;

    public ClearContextCacheTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        SdkUtils.deleteRecursively(ViewHierarchyStorage.getDirectory(context));
    }
}
