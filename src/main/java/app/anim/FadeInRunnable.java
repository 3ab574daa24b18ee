/*
 * Runnable that makes the held view VISIBLE each time it runs.
 */
package app.anim;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInRunnable implements Runnable {
    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // Throws NullPointerException when run if the listener was constructed with a null view.
        Intrinsics.checkNotNullParameter(view, "$this_fadeIn");
        view.setVisibility(View.VISIBLE);
    }

    public FadeInRunnable(View view) {
        this.view = view;
    }
}
