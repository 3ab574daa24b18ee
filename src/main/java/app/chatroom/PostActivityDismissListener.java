/*
 * Dialog button handler that dismisses the PostActivity's current alert dialog, which it fetches
 * from the activity at click time instead of using the DialogInterface passed in.
 */
package app.chatroom;

import android.content.DialogInterface;

import com.selrevel.refactor.post.PostActivity;

public final class PostActivityDismissListener implements DialogInterface.OnClickListener {
    public final PostActivity postActivity;

    public PostActivityDismissListener(PostActivity postActivity2) {
        this.postActivity = postActivity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.postActivity.getAlertDialog().dismiss();
    }
}
