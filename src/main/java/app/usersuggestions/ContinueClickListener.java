/*
 * Handles taps on the continue control of the suggestions screen. A tap leads to the landing
 * screen, closes the activity, or is ignored, depending on the selection count and the view
 * model's unlimited mode.
 */
package app.usersuggestions;

import android.view.View;

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final UserSuggestionsActivity activity;

    public ContinueClickListener(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        // proceed only once at least three members are selected or continuing is already allowed
        if (userSuggestionsActivity.getViewModel().getSelectedUserIds().size() >= 3 || userSuggestionsActivity.getViewModel().isUnlimited()) {
            // Example: with 3 selected and unlimited off, the tap goes to landing. With unlimited
            // on, the activity finishes whatever the count. With 2 selected and unlimited off, the
            // outer test fails and the tap does nothing.
            if (!userSuggestionsActivity.getViewModel().isUnlimited()) {
                userSuggestionsActivity.navigateToLanding();
            } else {
                userSuggestionsActivity.finish();
            }
        }
    }
}
