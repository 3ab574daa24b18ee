/*
 * Toggles the like on the story now shown in the fragment's viewer. Each click flips the liked
 * flag in the viewer view model and swaps the like icon to match. It then sends the change through
 * the display view model for the story at the viewer's current index and resumes the love
 * animation. The binding, stories list and animation manager stay uninitialized until the fragment
 * sets them, and touching any of them before that throws.
 */
package app.stories.display;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;
import com.selrevel.model.Story;
import com.selrevel.refactor.stories.view.StoriesDisplayViewModel;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.databinding.StoryViewerBinding;
import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import com.selrevel.shared.IconExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LikeClickListener implements View.OnClickListener {
    public LikeClickListener(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        // The flag read here is the state before the click; it decides both the new icon and the
        // flag passed to giveLike.
        if (storyDisplayFragment.getViewerViewModel().isLiked()) {
            storyDisplayFragment.getViewerViewModel().setLiked(false);
            StoryViewerBinding storyViewerBinding = storyDisplayFragment.binding;
            if (storyViewerBinding == null) {
                // Throws UninitializedPropertyAccessException when the fragment has not set its
                // binding yet; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = storyViewerBinding.likeIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.likeIcon");
            IconExtensionsKt.setTintedIcon(imageView, R.drawable.ic_post_like, R.color.color_white);

            StoriesDisplayViewModel displayViewModel = storyDisplayFragment.getDisplayViewModel();
            ArrayList<Story> arrayList = storyDisplayFragment.stories;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            // The story id is looked up by the viewer's current index, so the like goes to the
            // story on screen at the time of the click.
            int id = arrayList.get(storyDisplayFragment.getViewerViewModel().currentIndex()).getId();
            Objects.requireNonNull(displayViewModel);

            // giveLike gets true here, the state before the click, while the like is being
            // removed.
            displayViewModel.giveLike(true, id);
        } else {
            storyDisplayFragment.getViewerViewModel().setLiked(true);
            StoryViewerBinding storyViewerBinding2 = storyDisplayFragment.binding;
            if (storyViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = storyViewerBinding2.likeIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.likeIcon");
            IconExtensionsKt.setIcon(imageView2, R.drawable.ic_liked);


            StoriesDisplayViewModel displayViewModel2 = storyDisplayFragment.getDisplayViewModel();
            ArrayList<Story> arrayList2 = storyDisplayFragment.stories;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            int id2 = arrayList2.get(storyDisplayFragment.getViewerViewModel().currentIndex()).getId();
            Objects.requireNonNull(displayViewModel2);

            // Here it gets false, as the story was not liked before this click.
            displayViewModel2.giveLike(false, id2);
        }

        LovesAnimationManager loveAnimationManager = storyDisplayFragment.loveAnimationManager;
        if (loveAnimationManager != null) {
            // Runs on both branches, after the request has been sent.
            loveAnimationManager.resumeLove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
    }
}
