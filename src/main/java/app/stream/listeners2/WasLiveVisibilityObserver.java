/*
 * Switches a stream page's information section on a Boolean from observed data. For true, it shows
 * or hides the ivDotsWasLive icon in sectionSeven according to the view model's shouldShowDots,
 * then shows the iInformation root. For false, it hides the iInformation root and leaves the icon
 * as it was. Every view access needs the fragment's binding; a null binding calls a0.l.b.f.p with
 * "binding", and the method then throws.
 */
package app.stream.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.databinding.ViewPagerStreamViewItemBinding;
import app.anim.ViewAnimations;

public final class WasLiveVisibilityObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    public WasLiveVisibilityObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        // The cast assumes the observed data only carries Boolean values; anything else throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        // checks both arguments for null and unboxes the value
        if (t.e.c.a.a.s0(viewPagerStreamViewItemFragment, "this$0", bool, "it")) {
            // The icon's visibility is only decided on a true value, so it keeps whatever state
            // the last true value gave it.
            if (viewPagerStreamViewItemFragment.getViewModel().shouldShowDots()) {
                ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding = viewPagerStreamViewItemFragment.binding;
                if (viewPagerStreamViewItemBinding == null) {
                    a0.l.b.f.p("binding");
                    throw null;
                }
                ImageView imageView = viewPagerStreamViewItemBinding.sectionSeven.ivDotsWasLive;
                a0.l.b.f.h(imageView, "binding.iInteractionsWasLive.ivDotsWasLive");
                ViewAnimations.show(imageView);
            } else {
                ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding2 = viewPagerStreamViewItemFragment.binding;
                if (viewPagerStreamViewItemBinding2 != null) {
                    ImageView imageView2 = viewPagerStreamViewItemBinding2.sectionSeven.ivDotsWasLive;
                    a0.l.b.f.h(imageView2, "binding.iInteractionsWasLive.ivDotsWasLive");
                    ViewAnimations.hide(imageView2);
                } else {
                    a0.l.b.f.p("binding");
                    throw null;
                }
            }
            // The information root is shown after the icon is set, whichever way shouldShowDots
            // answered.
            ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding3 = viewPagerStreamViewItemFragment.binding;
            if (viewPagerStreamViewItemBinding3 != null) {
                View view = viewPagerStreamViewItemBinding3.iInformation.root;
                a0.l.b.f.h(view, "binding.iInformation.root");
                ViewAnimations.show(view);
                return;
            }
            a0.l.b.f.p("binding");
            throw null;
        }
        // Reached only for false: the dots icon is left untouched, and only the information root
        // is hidden.
        ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding4 = viewPagerStreamViewItemFragment.binding;
        if (viewPagerStreamViewItemBinding4 != null) {
            View view2 = viewPagerStreamViewItemBinding4.iInformation.root;
            a0.l.b.f.h(view2, "binding.iInformation.root");
            ViewAnimations.hide(view2);
            return;
        }
        a0.l.b.f.p("binding");
        throw null;
    }
}
