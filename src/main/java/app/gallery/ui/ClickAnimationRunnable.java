/*
 * Runs the second half of a click animation. It calls the middle callback, animates the view back
 * to full scale over 150 ms, and runs the end callback through RunCallbackRunnable when that
 * animation finishes.
 */
package app.gallery.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenriro.sdk.gallery.ui.GalleryFragment;

// from: performClickAnimation
public final class ClickAnimationRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 doInTheMiddle;
    public final View view;
    public final kotlin.jvm.functions.Function0 doOnEnd;

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.functions.Function0 doInTheMiddle = this.doInTheMiddle;
        View view = this.view;
        kotlin.jvm.functions.Function0 doOnEnd = this.doOnEnd;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doInTheMiddle, "$doInTheMiddle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_performClickAnimation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doOnEnd, "$doOnEnd");
        // The middle callback runs before the scale-up begins, so its changes show while the view
        // still has whatever scale an earlier step left.
        doInTheMiddle.invoke();
        ViewPropertyAnimator listener = view.animate();
        listener.setDuration(150L);
        listener.scaleX(1.0f);
        listener.scaleY(1.0f);
        // The end action runs only if the animation reaches its end; a ViewPropertyAnimator starts
        // on its own without a start call.
        listener.withEndAction(new RunCallbackRunnable(doOnEnd));
    }

    public ClickAnimationRunnable(kotlin.jvm.functions.Function0 doInTheMiddle, View view, kotlin.jvm.functions.Function0 doOnEnd) {
        this.doInTheMiddle = doInTheMiddle;
        this.view = view;
        this.doOnEnd = doOnEnd;
    }
}
