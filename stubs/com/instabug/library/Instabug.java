// Stand-in for the Instabug SDK's entry point (com.instabug.library.Instabug, not served by the registry,
// absent from the tree's copy of the SDK): show() opens the tree's invocation prompt
// (InstabugDialogActivity: report a bug, suggest an improvement, ask a question), on the context the
// SDK was started with.
package com.instabug.library;

import android.content.Context;
import android.util.Log;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import app.core.ContextProvider2;

public final class Instabug {
    private Instabug() {
    }

    /** Opens the invocation prompt. */
    public static void show() {
        Context context = ContextProvider2.getContext();
        if (context == null) {
            Log.w("Instabug", "bug-report prompt requested before the SDK was started");
            return;
        }
        context.startActivity(InstabugDialogActivity.y2(context, null, null, null, false));
    }
}
