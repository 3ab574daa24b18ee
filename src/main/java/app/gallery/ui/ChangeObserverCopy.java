/*
 * Wraps a one-argument function as a g0 observer, so every value arriving at onChanged is handed
 * straight to it after a null check.
 */
package app.gallery.ui;

import com.fenriro.sdk.gallery.ui.GalleryPagerFragment;

import r.u.g0;

public final class ChangeObserverCopy implements g0 {
    public final a0.l.a.l function;

    @Override
    public final void onChanged(Object p0) {
        a0.l.a.l function = this.function;
        int companion = GalleryPagerFragment.m;
        a0.l.b.f.i(function, "$tmp0");
        function.invoke(p0);
    }

    public ChangeObserverCopy(a0.l.a.l function) {
        this.function = function;
    }
}
