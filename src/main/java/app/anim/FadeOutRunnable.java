/*
 * Runnable that makes the held view GONE, so it neither draws nor takes any layout space.
 */
package app.anim;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutRunnable implements Runnable {
    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // Throws NullPointerException when run if the view given to the constructor was null.
        Intrinsics.checkNotNullParameter(view, "$this_fadeOut");
        view.setVisibility(View.GONE);
    }

    public FadeOutRunnable(View view) {
        this.view = view;
    }
}
