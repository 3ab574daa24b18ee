/*
 * Reflects an observed loading flag on the fragment's progressBar, showing the bar while the flag
 * is true and hiding it when it is false.
 */
package app.chat.details;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;

import com.selrevel.chat.details.DetailsFragment;


import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

public final class ProgressVisibilityObserver implements Observer<Boolean> {
    public final DetailsFragment fragment;

    public ProgressVisibilityObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void onChanged(Boolean o) {
        DetailsFragment detailsFragment = this.fragment;
        Boolean isLoading = (Boolean) o;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        // A null flag fails this check and throws before any view changes.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        boolean booleanValue = isLoading.booleanValue();
        // The binding is read once before branching, so both paths use the same reference. True
        // with a binding shows the bar, false with a binding hides it, and a null binding throws
        // in either case.
        FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
        if (booleanValue) {
            if (fragmentListBaseBinding != null) {
                ProgressBar progressBar = fragmentListBaseBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewAnimations.show(progressBar);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (fragmentListBaseBinding != null) {
            ProgressBar progressBar2 = fragmentListBaseBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewAnimations.hide(progressBar2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
