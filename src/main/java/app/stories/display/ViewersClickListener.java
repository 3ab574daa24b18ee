package app.stories.display;

import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.stories.view.StoriesDisplayViewModel;
import com.selrevel.refactor.stories.view.StoriesDisplayViewModel$getStoryViewers$1;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import app.databinding.StoryViewerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the viewers of the story currently shown.
 */
public final class ViewersClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public ViewersClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        StoryViewerBinding binding = fragment.binding;
        // The binding is only set once the view is built; a click before that throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The loader is shown and playback paused before the viewers request starts.
        binding.viewersLoader.setVisibility(0);
        fragment.storiesManager.pause();
        StoriesDisplayViewModel viewModel = fragment.getDisplayViewModel();
        // The request uses the id of the story at the current index, which must be within the
        // list.
        int id = ((Story) fragment.getStoryUser().getStories().get(fragment.getStoryViewModel().getCurrentIndex())).getId();
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new StoriesDisplayViewModel$getStoryViewers$1(viewModel, id, null),
                3, null);
    }
}
