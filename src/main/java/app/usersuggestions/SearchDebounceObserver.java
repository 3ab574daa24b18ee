/*
 * Turns every change of the observed search query into a suggestions request on the view model,
 * passing 500L to getUserSuggestions.
 */
package app.usersuggestions;

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SearchDebounceObserver implements Observer {
    public final UserSuggestionsActivity activity;

    public SearchDebounceObserver(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        // Each emission makes one call, so several quick changes produce several calls; what the
        // 500L argument controls is decided inside the view model.
        userSuggestionsActivity.getViewModel().getUserSuggestions(500L);
    }
}
