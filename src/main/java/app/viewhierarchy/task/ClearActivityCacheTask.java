/*
 * Runnable that recursively deletes the view-hierarchy storage directory resolved from the stored
 * activity, on whatever thread runs it. Constructing the task deletes nothing.
 */
package app.viewhierarchy.task;

import android.app.Activity;

import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import app.capture.util.SdkUtils;

public final class ClearActivityCacheTask implements Runnable {
    public final Activity activity;

    public ClearActivityCacheTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        SdkUtils.deleteRecursively(ViewHierarchyStorage.getDirectory(activity));
    }
}
