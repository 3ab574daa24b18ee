/*
 * Opens the profile of the user who posted the story now shown, building the intent through
 * LandingContainer's companion with the source tag "story".
 */
package app.stories.display;

import android.content.Context;
import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.ui.landing.view.LandingContainer;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public ProfileOpenClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        // The view model's current index picks the story in this user's list; an index past the
        // end throws IndexOutOfBoundsException.
        int userId = ((Story) fragment.getStoryUser().getStories().get(fragment.getViewerViewModel().currentIndex()))
                .getUserId();
        LandingContainer.Companion companion = LandingContainer.Companion;
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = fragment.requireContext();
        fragment.startActivity(companion.createProfileIntent(context, true, userId, null, null,
                "story"));
    }
}
