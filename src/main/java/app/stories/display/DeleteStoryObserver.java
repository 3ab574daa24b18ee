/*
 * Reacts to the result of deleting a story: on success it closes the hosting activity, and on
 * failure it only logs.
 */
package app.stories.display;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteStoryObserver implements Observer {

    public DeleteStoryObserver(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }
    public final StoryDisplayFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object deleteResult) {
        Fragment fragment = this.fragment;
        Boolean deleted = (Boolean)deleteResult;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null result throws here, so only true or false reach the branch below.
        Intrinsics.checkNotNullExpressionValue(deleted, "it");
        if (deleted) {
            // getActivity is null once the fragment is detached; then a successful delete closes
            // nothing.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        Log.e("ERROR", "Error deleting the story");
    }
}
