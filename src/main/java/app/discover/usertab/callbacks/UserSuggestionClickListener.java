/*
 * Sends a click on a user suggestion row to the adapter's listener as onUserClick with that
 * suggestion's id. Each row gets its own instance, which holds that row's suggestion.
 */
package app.discover.usertab.callbacks;

import android.view.View;

import com.selrevel.datasource.api.data.suggestions.UserSuggestion;

import kotlin.jvm.internal.Intrinsics;

public final class UserSuggestionClickListener implements View.OnClickListener {
    public final UserSuggestionAdapter callback;
    public final UserSuggestion suggestion;

    public UserSuggestionClickListener(UserSuggestionAdapter userSuggestionAdapter, UserSuggestion userSuggestion) {
        this.callback = userSuggestionAdapter;
        this.suggestion = userSuggestion;
    }

    @Override public final void onClick(View view) {
        UserSuggestionAdapter userSuggestionAdapter = callback;
        UserSuggestion userSuggestion = suggestion;
        Intrinsics.checkNotNullParameter(userSuggestionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userSuggestion, "$currentItem");
        // Only the id is passed. The listener is looked up on the adapter when the click happens.
        userSuggestionAdapter.getListener().onUserClick(userSuggestion.getId());
    }
}
