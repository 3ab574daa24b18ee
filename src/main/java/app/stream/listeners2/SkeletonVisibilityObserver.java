/*
 * Shows or hides the view at binding section eleven (named iSkeleton in the check message) from
 * the incoming Boolean as judged by AppHelpers.requireBoolean. On false it also sets the view
 * model's loading flag to false before hiding. Both branches need the binding and end in a throw
 * when it is null.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.databinding.ViewPagerStreamViewItemBinding;
import app.anim.ViewAnimations;
import app.helpers.common.AppHelpers;

public final class SkeletonVisibilityObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        Boolean visible = (Boolean) t;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        boolean requireBoolean = AppHelpers.requireBoolean(viewPagerStreamViewItemFragment, "this$0", visible, "it");
        ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding = null;
        if (requireBoolean) {
            ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding2 = viewPagerStreamViewItemFragment.binding;
            if (viewPagerStreamViewItemBinding2 != null) {
                viewPagerStreamViewItemBinding = viewPagerStreamViewItemBinding2;
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        } else {
            // Loading is cleared only on the hide path; the show path never sets it back to true.
            viewPagerStreamViewItemFragment.getViewModel().loading.set(false);
            ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding3 = viewPagerStreamViewItemFragment.binding;
            if (viewPagerStreamViewItemBinding3 != null) {
                viewPagerStreamViewItemBinding = viewPagerStreamViewItemBinding3;
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        }
        // The view is read once after the branch, so the single show-or-hide decision below acts
        // on the same view.
        View view = viewPagerStreamViewItemBinding.sectionEleven.root;
        a0.l.b.f.h(view, "binding.iSkeleton.root");
        if (requireBoolean) {
            ViewAnimations.show(view);
        } else {
            ViewAnimations.hide(view);
        }
    }

    public SkeletonVisibilityObserver(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
