/*
 * Click handler that passes the clicked user suggestion's name to the adapter listener's
 * onUserSelected.
 */
package app.suggestions;

import android.view.View;

import com.selrevel.datasource.api.data.suggestions.UserSuggestion;

import kotlin.jvm.internal.Intrinsics;

public final class UserClickListener implements View.OnClickListener {
    public final UserSuggestion suggestion;
    public final UserAdapter adapter;

    public UserClickListener(UserAdapter adapter, UserSuggestion suggestion) {
        this.adapter = adapter;
        this.suggestion = suggestion;
    }

    @Override
    public final void onClick(View it) {
        // These checks throw if either the adapter or the suggestion is null.
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.suggestion, "$suggestion");
        this.adapter.getListener().onUserSelected(this.suggestion.getAttributes().getName());
    }
}
