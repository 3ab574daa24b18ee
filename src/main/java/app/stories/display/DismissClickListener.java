/*
 * Click handler that hides the story viewers panel by setting it to GONE, so it also leaves the
 * layout.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public DismissClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        // binding must already be set when the click arrives.
        fragment.binding.storiesViewersView.setVisibility(View.GONE);
    }
}
