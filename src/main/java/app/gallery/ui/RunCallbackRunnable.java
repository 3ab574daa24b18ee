/*
 * Wraps a no-argument function as a Runnable so it can serve as a ViewPropertyAnimator end action;
 * each run invokes it once after a null check.
 */
package app.gallery.ui;

import com.fenriro.sdk.gallery.ui.GalleryFragment;

// from: performClickAnimation
public final class RunCallbackRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 doOnEnd;

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.functions.Function0 doOnEnd = this.doOnEnd;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doOnEnd, "$doOnEnd");
        doOnEnd.invoke();
    }

    public RunCallbackRunnable(kotlin.jvm.functions.Function0 doOnEnd) {
        this.doOnEnd = doOnEnd;
    }
}
