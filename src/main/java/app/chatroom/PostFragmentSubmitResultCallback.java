/*
 * Handles the result of an activity launched from the post fragment. Only RESULT_OK whose data
 * extras contain "sub_result" has any effect: it shows a SubscribeWelcomeDialog with that text,
 * reloads the user's resources, and refetches the post whose id the post view model holds as its
 * last post id.
 */
package app.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.selrevel.refactor.post.PostFragment;

import app.dialog.listeners.SubscribeWelcomeDialog;
import androidx.activity.result.ActivityResultCallback;

public final class PostFragmentSubmitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PostFragment postFragment;

    public PostFragmentSubmitResultCallback(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        PostFragment postFragment = this.postFragment;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("sub_result")) {
                    String string = extras.getString("sub_result");
                    FragmentActivity requireActivity = postFragment.requireActivity();
                    // If the key is present with a null value, the dialog still shows, with an
                    // empty string as its text.
                    if (string == null) {
                        string = "";
                    }
                    new SubscribeWelcomeDialog(requireActivity, string).show();
                    postFragment.getProfileViewModel().getUserResources();
                    postFragment.getPostViewModel().getPost(postFragment.getPostViewModel().getLastPostId());
                }
            }
        }
    }
}
