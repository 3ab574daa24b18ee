/*
 * Click handler that closes the story viewers panel, setting it to GONE so it takes no space in
 * the layout.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class HideClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public HideClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        // This has the same effect as DismissClickListener; binding must already be set.
        fragment.binding.storiesViewersView.setVisibility(View.GONE);
    }
}
