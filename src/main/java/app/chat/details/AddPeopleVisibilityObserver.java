/*
 * Shows or hides the fragment binding's iconImage whenever an observed Integer count changes,
 * using the ViewAnimations show and hide helpers.
 */
package app.chat.details;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.selrevel.chat.details.DetailsFragment;


import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

public final class AddPeopleVisibilityObserver implements Observer<Integer> {
    public final DetailsFragment fragment;

    public AddPeopleVisibilityObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    /**
     * The icon is shown only when the count is above zero and the view model's isGroupAdmin value
     * equals Boolean.TRUE. For example, a count of 3 for an admin shows it, while a count of 3
     * with a false or null admin flag, or a count of 0, hides it.
     */
    @Override
    public final void onChanged(Integer o) {
        DetailsFragment detailsFragment = this.fragment;
        Integer requestCount = (Integer) o;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        // A null count throws here before any view is touched.
        Intrinsics.checkNotNullExpressionValue(requestCount, "it");
        if (requestCount.intValue() > 0) {
            if (Intrinsics.areEqual(detailsFragment.getViewModel().isGroupAdmin().getValue(), Boolean.TRUE)) {
                FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
                if (fragmentListBaseBinding != null) {
                    ImageView imageView = fragmentListBaseBinding.iconImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.addPeople");
                    ViewAnimations.show(imageView);
                    return;
                }
                // A null binding throws through throwUninitializedPropertyAccessException, so the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Every case that is not a positive count with an admin flag of TRUE reaches this hide
        // call, so the icon is cleared as soon as the count drops to zero.
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            ImageView imageView2 = fragmentListBaseBinding2.iconImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.addPeople");
            ViewAnimations.hide(imageView2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
