/*
 * Opens the camera screen for making a story when the bound view is clicked, using the fragment's
 * context to build the intent and the fragment to start it.
 */
package app.stories.display;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.ui.camerax.SelrevelCameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {
    public CameraClickListener(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }

    public final StoryDisplayFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment storyDisplayFragment = this.fragment;
        // A listener built with a null fragment does not fail when it is made; it throws here, on
        // the first click.
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        SelrevelCameraActivity.Companion companion = SelrevelCameraActivity.Companion;
        // requireContext throws if the fragment is no longer attached, so a click after detach
        // ends in an exception.
        Context requireContext = storyDisplayFragment.requireContext();
        storyDisplayFragment.startActivity(companion.createIntent(requireContext, "STORY"));
    }
}
