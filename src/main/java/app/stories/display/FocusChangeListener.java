/*
 * Ties story playback to the focus of one view, pausing the fragment's stories manager while that
 * view holds focus and resuming it when focus leaves.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public FocusChangeListener(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;


    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        // A listener built with a null fragment throws on the first focus change, not when it is
        // made.
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        // Stories stop while the view has focus and go on once it loses it
        if (z) {
            storyDisplayFragment.storiesManager.pause();
        } else {
            storyDisplayFragment.storiesManager.resume();
        }
    }
}
