package app.gallery.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenriro.sdk.gallery.ui.GalleryFragment;

// from: performClickAnimation
public final class ClickAnimationRunnable implements Runnable {
    public final a0.l.a.a doInTheMiddle;
    public final View view;
    public final a0.l.a.a doOnEnd;

    @Override // java.lang.Runnable
    public final void run() {
        a0.l.a.a doInTheMiddle = this.doInTheMiddle;
        View view = this.view;
        a0.l.a.a doOnEnd = this.doOnEnd;
        int companion = GalleryFragment.l;
        a0.l.b.f.i(doInTheMiddle, "$doInTheMiddle");
        a0.l.b.f.i(view, "$this_performClickAnimation");
        a0.l.b.f.i(doOnEnd, "$doOnEnd");
        // The middle callback runs first. Then the view animates back to full scale over 150 ms.
        doInTheMiddle.invoke();
        ViewPropertyAnimator listener = view.animate();
        listener.setDuration(150L);
        listener.scaleX(1.0f);
        listener.scaleY(1.0f);
        // doOnEnd runs only when the scale animation ends normally, not when it is cancelled.
        listener.withEndAction(new RunCallbackRunnable(doOnEnd));
    }

    public ClickAnimationRunnable(a0.l.a.a doInTheMiddle, View view, a0.l.a.a doOnEnd) {
        this.doInTheMiddle = doInTheMiddle;
        this.view = view;
        this.doOnEnd = doOnEnd;
    }
}
