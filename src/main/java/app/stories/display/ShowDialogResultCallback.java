/*
 * Handles the result of the share activity. An OK result whose data holds a true ShowDialog extra
 * sends the fragment's current content type again, with playback paused, and leaves the sharing
 * state as it is. Every other result ends sharing, reports through setSending whether it
 * succeeded, and clears the selected conversations.
 */
package app.stories.display;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class ShowDialogResultCallback implements ActivityResultCallback<ActivityResult> {
    public final StoryDisplayFragment fragment;

    public ShowDialogResultCallback(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        StoryDisplayFragment fragment = this.fragment;
        int resultCode = result.getResultCode();
        boolean succeeded = true;
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing intent or a missing extra counts as false.
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                fragment.storiesManager.pause();
                fragment.sendElement(fragment.getShareContentImp().getContentType());
                fragment.storiesManager.pause();
                return;
            }
            fragment.getShareContentImp().setSharing(false);
            // In this branch the result code is already OK, so succeeded stays true; in the else
            // branch it becomes false.
            if (result.getResultCode() != Activity.RESULT_OK) {
                succeeded = false;
            }
        } else {
            fragment.getShareContentImp().setSharing(false);
            if (result.getResultCode() != Activity.RESULT_OK) {
                succeeded = false;
            }
        }
        fragment.setSending(succeeded);
        // The selection is cleared only on this path, not when the dialog path returns early.
        fragment.getShareContentImp().getSelectedConversations().clear();
    }
}
