package app.chat.details;

import android.widget.ProgressBar;

import com.selrevel.chat.details.DetailsFragment;

import r.u.g0;

import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

/**
 * Shows the progress bar while the flag is true and hides it when the flag is false.
 */
public final class ProgressVisibilityObserver implements g0 {
    public final DetailsFragment fragment;

    public ProgressVisibilityObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object o) {
        DetailsFragment detailsFragment = this.fragment;
        // A null flag fails before any view is touched.
        Boolean bool = (Boolean) o;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        a0.l.b.f.h(bool, "it");
        boolean booleanValue = bool.booleanValue();
        FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
        if (booleanValue) {
            if (fragmentListBaseBinding != null) {
                ProgressBar progressBar = fragmentListBaseBinding.progressBar;
                a0.l.b.f.h(progressBar, "binding.progressBar");
                ViewAnimations.show(progressBar);
                return;
            }
            // Both branches end in throw null when binding is null.
            a0.l.b.f.p("binding");
            throw null;
        } else if (fragmentListBaseBinding != null) {
            ProgressBar progressBar2 = fragmentListBaseBinding.progressBar;
            a0.l.b.f.h(progressBar2, "binding.progressBar");
            ViewAnimations.hide(progressBar2);
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
