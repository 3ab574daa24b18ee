// Stand-in for the Instabug SDK's entry point (com.instabug.library.Instabug, not served by the registry):
// there is no bug-report service here, so asking for its prompt only goes to the log.
package com.instabug.library;

import android.util.Log;

public final class Instabug {
    private Instabug() {
    }

    /** Shows the SDK's prompt for reporting a bug or sending feedback. */
    public static void show() {
        Log.d("Instabug", "bug-report prompt requested");
    }
}
