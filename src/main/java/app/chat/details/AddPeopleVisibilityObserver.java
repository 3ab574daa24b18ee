package app.chat.details;

import android.widget.ImageView;

import com.selrevel.chat.details.DetailsFragment;

import r.u.g0;

import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

/**
 * Shows the add-people icon only when the count is above zero and the isGroupAdmin check against
 * Boolean.TRUE passes; every other path, including zero or a non-admin, hides it.
 */
public final class AddPeopleVisibilityObserver implements g0 {
    public final DetailsFragment fragment;

    public AddPeopleVisibilityObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object o) {
        DetailsFragment detailsFragment = this.fragment;
        Integer num = (Integer) o;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        a0.l.b.f.h(num, "it");
        if (num.intValue() > 0) {
            if (a0.l.b.f.d(detailsFragment.getViewModel().isGroupAdmin.d(), Boolean.TRUE)) {
                FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
                if (fragmentListBaseBinding != null) {
                    ImageView imageView = fragmentListBaseBinding.iconImage;
                    a0.l.b.f.h(imageView, "binding.addPeople");
                    ViewAnimations.show(imageView);
                    return;
                }
                // With no binding, the method ends in throw null instead of touching a view.
                a0.l.b.f.p("binding");
                throw null;
            }
        }
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            ImageView imageView2 = fragmentListBaseBinding2.iconImage;
            a0.l.b.f.h(imageView2, "binding.addPeople");
            ViewAnimations.hide(imageView2);
            return;
        }
        a0.l.b.f.p("binding");
        throw null;
    }
}
