/*
 * Runnable that makes the held view INVISIBLE, which hides it but keeps its space in the layout.
 */
package app.anim;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutInvisibleRunnable implements Runnable {
    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // Throws NullPointerException when run if the view given to the constructor was null.
        Intrinsics.checkNotNullParameter(view, "$this_fadeOutInvisible");
        view.setVisibility(View.INVISIBLE);
    }

    public FadeOutInvisibleRunnable(View view) {
        this.view = view;
    }
}
