/*
 * Maps a loading flag onto the progress bar of the suggestions screen: true shows it through
 * ViewAnimations.show and false hides it through ViewAnimations.hide. Each change is handled on
 * its own, so repeated equal values call the same helper again. The activity's binding must exist
 * before the first value arrives, or the observer throws.
 */
package app.usersuggestions;

import android.widget.ProgressBar;

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import app.anim.ViewAnimations;
import app.databinding.UserSuggestionsBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ProgressVisibilityObserver implements Observer {
    public final UserSuggestionsActivity activity;

    public ProgressVisibilityObserver(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        // A null emission fails the check below with a NullPointerException; it is not treated as
        // false.
        Boolean isLoading = (Boolean) value;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading.booleanValue()) {
            UserSuggestionsBinding userSuggestionsBinding = userSuggestionsActivity.binding;
            if (userSuggestionsBinding != null) {
                ProgressBar progressBar = userSuggestionsBinding.progressBar;
                // Checks the binding's view for null before it is handed to the animation helper.
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewAnimations.show(progressBar);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every false value ends up here, because the true branch has already returned.
        UserSuggestionsBinding userSuggestionsBinding2 = userSuggestionsActivity.binding;
        if (userSuggestionsBinding2 != null) {
            ProgressBar progressBar2 = userSuggestionsBinding2.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewAnimations.hide(progressBar2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
