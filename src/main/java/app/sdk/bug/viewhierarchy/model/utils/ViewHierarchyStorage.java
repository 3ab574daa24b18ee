package app.sdk.bug.viewhierarchy.model.utils;

import android.content.Context;

import java.io.File;

import app.capture.util.SdkUtils;

/** Where the captured view hierarchies of a report are kept. */
public final class ViewHierarchyStorage {
    private ViewHierarchyStorage() {
    }

    public static File getDirectory(Context context) {
        return SdkUtils.getSubDirectory(context, "view-hierarchy");
    }
}
