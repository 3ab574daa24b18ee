/*
 * Turns a flat list of stories into per-user groups for the viewer activity, then sets the start
 * position and builds the pager. Stories are grouped by username in order of first appearance, and
 * each group with more than one story is sorted with CreationDateComparator. The groups are stored
 * in the view model, and the start position comes from the launching intent before setupPager
 * runs.
 */
package app.stories.display;

import android.os.Bundle;

import com.selrevel.model.Story;
import com.selrevel.model.StoryUser;
import com.selrevel.refactor.stories.view.StoriesViewerActivity;
import com.selrevel.refactor.stories.view.StoriesViewerViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoriesGroupingObserver implements Observer {
    public final StoriesViewerActivity activity;

    public StoriesGroupingObserver(StoriesViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object history) {
        StoriesViewerActivity activity = this.activity;
        // The observed value must be an ArrayList of Story objects; any other type fails the cast.
        List list = (ArrayList) history;
        StoriesViewerViewModel viewModel = activity.getStoriesViewModel();
        // Group the stories by the user who posted them, keeping the order of first appearance
        ArrayList<StoryUser> users = new ArrayList<>();
        // Each story scans the groups built so far. For example, stories by a, b, a give two
        // groups: a with two stories and b with one.
        for (Object item : list) {
            Story story = (Story) item;
            boolean exists = false;
            for (StoryUser user : users) {
                // Usernames are compared with the null-safe areEqual, so all stories with a null
                // username share one group.
                if (Intrinsics.areEqual(user.getUsername(), story.getUsername())) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                // This second scan finds the same group as the first one, so owner is non-null
                // whenever exists is true.
                StoryUser owner = null;
                for (StoryUser user : users) {
                    if (Intrinsics.areEqual(user.getUsername(), story.getUsername())) {
                        owner = user;
                        break;
                    }
                }
                if (owner != null) {
                    ArrayList<Story> stories = owner.getStories();
                    // If the group's list is null, the story is not added.
                    if (stories != null) {
                        stories.add(story);
                    }
                }
                continue;
            }
            // A new group starts with a fresh mutable list, so the add on the next line has a list
            // to add to.
            StoryUser user = new StoryUser(story.getUsername(), story.getUserProfileImage(), new ArrayList<>(), false);
            user.getStories().add(story);
            users.add(user);
        }
        for (StoryUser user : users) {
            List stories = user.getStories();
            // Groups with a single story are left as they are; only longer lists are passed with a
            // CreationDateComparator.
            if (stories.size() > 1) {
                CollectionsKt.sortWith(stories, new CreationDateComparator<>());
            }
        }
        viewModel.setStories(users);
        StoriesViewerViewModel positionViewModel = activity.getStoriesViewModel();
        Bundle extras = activity.getIntent().getExtras();
        // user_position falls back to 0 when the intent has no extras or no such key.
        positionViewModel.setUserPosition(extras != null ? extras.getInt("user_position", 0) : 0);
        // Both positions must be set before setupPager runs, since the pager is built after this.
        activity.getStoriesViewModel().setCurrentPosition(activity.getStoriesViewModel().getUserPosition());
        activity.setupPager();
    }
}
