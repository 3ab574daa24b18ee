/*
 * Opens a way to subscribe to the owner of the story on screen. Playback is paused first. Then,
 * depending on an app-wide in-app-purchase preference, either a SubscribeDialog is shown over the
 * fragment or the subscribe activity is launched through the fragment's result launcher.
 */
package app.stories.display;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.ui.base.ApplicationState;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public SubscribeClickListener(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        // Nothing in this listener resumes playback, so it stays paused after either path.
        storyDisplayFragment.storiesManager.pause();
        if (ApplicationState.Companion.getInstance().getPreferences().isInAppPurchaseEnabled()) {
            // The owner's id, name and profile image come from getStoryUser().getStories() at the
            // viewer's current index, not from the fragment's stories list that the other
            // listeners use.
            SubscribeDialog subscribeDialog = new SubscribeDialog(storyDisplayFragment.getStoryUser().getStories().get(storyDisplayFragment.getViewerViewModel().currentIndex()).getUserId(), storyDisplayFragment.getStoryUser().getStories().get(storyDisplayFragment.getViewerViewModel().currentIndex()).getUsername(), storyDisplayFragment.getStoryUser().getStories().get(storyDisplayFragment.getViewerViewModel().currentIndex()).getUserProfileImage(), null, null);
            FragmentManager childFragmentManager = storyDisplayFragment.getChildFragmentManager();

            // Shown on the child fragment manager, so the dialog is tied to this fragment.
            subscribeDialog.show(childFragmentManager, null);
            return;
        }
        ActivityResultLauncher<Intent> activityResultLauncher = storyDisplayFragment.getResultLauncher();
        SubscribeToUserActivity.Companion companion = SubscribeToUserActivity.Companion;
        Context requireContext = storyDisplayFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This path also passes the current story's id, and the result comes back to the
        // fragment's launcher callback.
        activityResultLauncher.launch(companion.newIntent(requireContext, storyDisplayFragment.getStoryUser().getStories().get(storyDisplayFragment.getViewerViewModel().currentIndex()).getUserId(), null, storyDisplayFragment.getStoryUser().getStories().get(storyDisplayFragment.getViewerViewModel().currentIndex()).getId(), null, null));
    }
}
