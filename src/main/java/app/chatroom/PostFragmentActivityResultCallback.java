/*
 * Handles the result of an activity launched from the post fragment. Only RESULT_OK with a
 * non-null data intent triggers a refresh, and then only the adapter item at position 0 is
 * rebound. Cancelled results, or results without data, change nothing.
 */
package app.chatroom;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.post.PostFragment;

import androidx.activity.result.ActivityResultCallback;

public final class PostFragmentActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PostFragment postFragment;

    public PostFragmentActivityResultCallback(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        PostFragment postFragment = this.postFragment;
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            postFragment.getPostAdapter().notifyItemChanged(0);
        }
    }
}
