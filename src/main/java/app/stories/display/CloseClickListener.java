/*
 * Click handler that closes the screen holding the story fragment by finishing its host activity.
 */
package app.stories.display;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class CloseClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public CloseClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached to an activity, and then the
        // click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
