/*
 * Copies the user's loves balance from a fetched plan into the viewer view model, or logs an error
 * when the fetch yielded null.
 */
package app.stories.display;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.profile.UserPlanData;
import com.selrevel.refactor.stories.view.StoriesViewerViewModel;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserStatsObserver implements Observer {
    public UserStatsObserver(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;


    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object userStats) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        // The cast assumes UserPlanData or null, and null is the error case below.
        UserPlanData userPlanData = (UserPlanData)userStats;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        if (userPlanData != null) {
            // Only the loves value from the plan's attributes is written to the viewer view model.
            storyDisplayFragment.getViewerViewModel().setLoves(userPlanData.getAttributes().getLoves());
            StoriesViewerViewModel viewerViewModel = storyDisplayFragment.getViewerViewModel();
            userPlanData.getAttributes().getSubscriptionsAvailable();
            Objects.requireNonNull(viewerViewModel);

            return;
        }

        // Logged at info level under the ERROR tag, and the view model keeps its previous loves
        // value.
        Log.i("ERROR", "Error getting user stats.");
    }
}
