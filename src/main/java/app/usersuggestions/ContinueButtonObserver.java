/*
 * Observes a Boolean flag from the suggestions screen and swaps the image in the activity's
 * closeImage view. A true flag shows the continue drawable, and so does a false flag while the
 * view model reports unlimited mode; otherwise a gray rounded background is shown. The activity's
 * binding must be set before the first value arrives, or the observer throws.
 */
package app.usersuggestions;

import com.selrevel.R;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import app.databinding.UserSuggestionsBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ContinueButtonObserver implements Observer {
    /**
     * Activity whose binding and view model are read on every change; it is held for as long as
     * the observer lives.
     */
    public final UserSuggestionsActivity activity;

    public ContinueButtonObserver(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        // The cast and the check below throw if the LiveData emits anything other than a non-null
        // Boolean.
        Boolean limitReached = (Boolean) value;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(limitReached, "it");
        if (limitReached.booleanValue()) {
            UserSuggestionsBinding userSuggestionsBinding = userSuggestionsActivity.binding;
            if (userSuggestionsBinding != null) {
                userSuggestionsBinding.closeImage.setImageResource(R.drawable.suggested_continue);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (userSuggestionsActivity.getViewModel().isUnlimited()) {
            UserSuggestionsBinding userSuggestionsBinding2 = userSuggestionsActivity.binding;
            if (userSuggestionsBinding2 != null) {
                userSuggestionsBinding2.closeImage.setImageResource(R.drawable.suggested_continue);
                return;
            }
            // The helper throws UninitializedPropertyAccessException naming binding, so the throw
            // after it is never reached; each branch ends this way.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            UserSuggestionsBinding userSuggestionsBinding3 = userSuggestionsActivity.binding;
            if (userSuggestionsBinding3 != null) {
                userSuggestionsBinding3.closeImage.setImageResource(R.drawable.background_500_rounded_gray);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
