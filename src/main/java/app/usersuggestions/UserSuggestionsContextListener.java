/*
 * Injects the suggestions activity's dependencies when its context becomes available. The
 * activity's injected flag makes sure this is done at most once.
 */
package app.usersuggestions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.usersuggestions.Hilt_UserSuggestionsActivity;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

public class UserSuggestionsContextListener implements OnContextAvailableListener {
    public final Hilt_UserSuggestionsActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_UserSuggestionsActivity hilt_UserSuggestionsActivity = this.activity;
        // inject the activity's dependencies only once
        if (!hilt_UserSuggestionsActivity.injected) {
            // The flag is set before inject runs, so a later context callback skips injection even
            // if this one throws. The cast below fails with ClassCastException if the component
            // does not implement UserSuggestionsComponent.
            hilt_UserSuggestionsActivity.injected = true;
            ((UserSuggestionsComponent) hilt_UserSuggestionsActivity.generatedComponent()).inject((UserSuggestionsActivity) hilt_UserSuggestionsActivity);
        }
    }

    public UserSuggestionsContextListener(Hilt_UserSuggestionsActivity hilt_UserSuggestionsActivity) {
        this.activity = hilt_UserSuggestionsActivity;
    }
}
