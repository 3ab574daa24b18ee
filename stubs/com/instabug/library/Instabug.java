// Stand-in for the Instabug SDK's entry point (com.instabug.library.Instabug, not served by the registry,
// absent from the tree's copy of the SDK): show() opens the tree's own bug-report screen
// (ReportingContainerActivity) for a bug report, on the context the SDK was started with.
package com.instabug.library;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

import app.core.ContextProvider2;

public final class Instabug {
    private Instabug() {
    }

    /** Opens the bug-report form. */
    public static void show() {
        Context context = ContextProvider2.getContext();
        if (context == null) {
            Log.w("Instabug", "bug-report prompt requested before the SDK was started");
            return;
        }
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra(ReportingContainerActivity.EXTRA_PROCESS, 161);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
