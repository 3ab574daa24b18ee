/*
 * Sends every tap straight to the landing screen through the activity's navigateToLanding.
 */
package app.usersuggestions;

import android.view.View;

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionsSearchClickListener implements View.OnClickListener {
    public final UserSuggestionsActivity activity;

    public SuggestionsSearchClickListener(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        // Unlike ContinueClickListener, this makes no selection-count or unlimited check before
        // navigating.
        userSuggestionsActivity.navigateToLanding();
    }
}
