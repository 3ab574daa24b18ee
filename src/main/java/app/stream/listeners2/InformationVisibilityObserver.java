/*
 * Switches the information panels from a Boolean value. When AppHelpers.requireBoolean returns
 * true for it, section six is hidden, section four is shown, and interactions are re-enabled
 * unless the viewer is blocked. When it returns false, only section four is hidden. Each branch
 * needs the fragment's binding and ends in a throw if it is missing.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.databinding.ViewPagerStreamViewItemBinding;
import app.stream.ui.StreamUiModel;
import app.helpers.common.AppHelpers;
import app.anim.ViewAnimations;

public final class InformationVisibilityObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        Boolean visible = (Boolean) t;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        if (AppHelpers.requireBoolean(viewPagerStreamViewItemFragment, "this$0", visible, "it")) {
            ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding = viewPagerStreamViewItemFragment.binding;
            if (viewPagerStreamViewItemBinding != null) {
                ViewAnimations.hide(viewPagerStreamViewItemBinding.sectionSix.root);
                ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding2 = viewPagerStreamViewItemFragment.binding;
                if (viewPagerStreamViewItemBinding2 != null) {
                    ViewAnimations.show(viewPagerStreamViewItemBinding2.sectionFour.root);
                    StreamUiModel streamUiModel = viewPagerStreamViewItemFragment.getViewModel().streamUiModel;
                    // Interactions are enabled only when the viewer is not blocked. With no stream
                    // model the blocked flag counts as false, so they are enabled. A block set
                    // earlier by BlockedStreamObserver therefore stays in force when this panel
                    // reappears.
                    viewPagerStreamViewItemFragment.setInteractionsEnabled(!(streamUiModel != null ? streamUiModel.isBlockedForMe : false));
                    return;
                }
                a0.l.b.f.p("binding");
                throw null;
            }
            a0.l.b.f.p("binding");
            throw null;
        }
        // The false branch does not bring section six back, so it keeps whatever visibility it
        // already had.
        ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding3 = viewPagerStreamViewItemFragment.binding;
        if (viewPagerStreamViewItemBinding3 != null) {
            ViewAnimations.hide(viewPagerStreamViewItemBinding3.sectionFour.root);
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }

    public InformationVisibilityObserver(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
