/*
 * Handles a successful loves response for a story: it sets the love icon to the ic_love drawable,
 * then updates the revenue loves counter with the value given at construction. The counter update
 * is posted to the counter view, so it runs later on that view's message queue.
 */
package app.stories.display;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.utils.component.SwitchRevenueLovesComponent;

import app.databinding.StoryViewerBinding;
import app.listeners.revenue.LovesCountUpdater;
import app.utils.ImageLoader;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LovesResponseConsumer implements Consumer {
    public final StoryDisplayFragment fragment;
    /**
     * This value is handed to LovesCountUpdater as the count to show.
     */
    public final int index;

    public LovesResponseConsumer(StoryDisplayFragment fragment, int i) {
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        StoryDisplayFragment fragment = this.fragment;
        int count = this.index;
        StoryViewerBinding binding = fragment.binding;
        // Reading binding before it is set throws UninitializedPropertyAccessException, so the
        // throw null after it never runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView loveIcon = binding.loveIcon;
        ImageLoader.loadImage$default(loveIcon, R.drawable.ic_love, null, 2);
        StoryViewerBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchRevenueLovesComponent lovesComponent = binding2.revenueLoves;
        lovesComponent.counterView.post(new LovesCountUpdater(lovesComponent, count));
    }
}
