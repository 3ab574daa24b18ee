/*
 * Opens the viewers panel for the current story: it shows the panel, pauses playback and asks the
 * display view model for the viewers of the story at the current index, identified by its id.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.stories.view.StoriesDisplayViewModel;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import app.databinding.StoryViewerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewersClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public ViewersClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        StoryViewerBinding binding = fragment.binding;
        // Reading binding before it is set throws UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The viewers panel is opened and playback paused before the viewers request starts.
        binding.storiesViewersView.setVisibility(View.VISIBLE);
        fragment.storiesManager.pause();
        StoriesDisplayViewModel viewModel = fragment.getDisplayViewModel();
        // stories must be set by now; a null list throws NullPointerException here, and an index
        // past the end throws IndexOutOfBoundsException.
        int id = fragment.stories.get(fragment.getViewerViewModel().currentIndex()).getId();
        viewModel.getStoryViewers(id);
    }
}
