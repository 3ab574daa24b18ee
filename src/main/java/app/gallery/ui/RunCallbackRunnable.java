package app.gallery.ui;

import com.fenriro.sdk.gallery.ui.GalleryFragment;

// from: performClickAnimation
public final class RunCallbackRunnable implements Runnable {
    public final a0.l.a.a doOnEnd;

    /**
     * Wraps doOnEnd so it can serve as an animator end action. Each run calls it once.
     */
    @Override // java.lang.Runnable
    public final void run() {
        a0.l.a.a doOnEnd = this.doOnEnd;
        int companion = GalleryFragment.l;
        a0.l.b.f.i(doOnEnd, "$doOnEnd");
        doOnEnd.invoke();
    }

    public RunCallbackRunnable(a0.l.a.a doOnEnd) {
        this.doOnEnd = doOnEnd;
    }
}
