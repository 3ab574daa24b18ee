/*
 * Handles a tap that unlocks a story. Playback is paused, then the viewer's loves balance is
 * compared with the current story's required loves. A larger balance opens an UnlockDialog for
 * that story, whose unlock runs GiveLoveAction and whose dismissal runs ResumeStoriesAction.
 * Otherwise the loves and subscriptions screen is opened.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.component.UnlockDialog;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.refactor.stories.view.GiveLoveAction;
import com.selrevel.refactor.stories.view.ResumeStoriesAction;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public UnlockClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        fragment.storiesManager.pause();
        int lovesBalance = fragment.getViewerViewModel().getLoves();
        ArrayList<Story> stories = fragment.stories;
        if (stories == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        // The comparison is strict: with a balance of 10 and 10 required loves the dialog is not
        // shown and openLovesAndSubscriptions runs, while a balance of 11 opens the dialog.
        if (lovesBalance > stories.get(fragment.getViewerViewModel().currentIndex()).getRequiredLoves()) {
            // Each field comes from a fresh lookup at the view model's current index, after the
            // same uninitialized check on stories.
            ArrayList<Story> stories1 = fragment.stories;
            if (stories1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            int id = stories1.get(fragment.getViewerViewModel().currentIndex()).getId();
            ArrayList<Story> stories2 = fragment.stories;
            if (stories2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            String username = stories2.get(fragment.getViewerViewModel().currentIndex()).getUsername();
            ArrayList<Story> stories3 = fragment.stories;
            if (stories3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            String userProfileImage = stories3.get(fragment.getViewerViewModel().currentIndex()).getUserProfileImage();
            ArrayList<Story> stories4 = fragment.stories;
            if (stories4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            // Required loves reach the dialog as a string, so 25 becomes "25".
            String requiredLoves = String.valueOf(stories4.get(fragment.getViewerViewModel().currentIndex()).getRequiredLoves());
            UnlockDialog dialog = new UnlockDialog(id, username, userProfileImage, requiredLoves, null);
            dialog.setOnUnlock(new GiveLoveAction(fragment, dialog));
            // The dialog is shown through the fragment's child fragment manager with no tag.
            dialog.show(fragment.getChildFragmentManager(), null);
            dialog.setOnDismiss(new ResumeStoriesAction(fragment));
        } else {
            // This listener does not resume playback on this path.
            fragment.openLovesAndSubscriptions();
        }
    }
}
