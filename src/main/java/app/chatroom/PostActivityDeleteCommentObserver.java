package app.chatroom;

import com.selrevel.R;
import com.selrevel.refactor.post.PostActivity;

import app.dialog.Dialogs;
import androidx.lifecycle.Observer;

public final class PostActivityDeleteCommentObserver implements Observer<Boolean> {
    public final PostActivity postActivity;

    public PostActivityDeleteCommentObserver(PostActivity postActivity2) {
        this.postActivity = postActivity2;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // On true, shows a notice with a single OK button (kept as the activity's alert dialog, which
        // OK dismisses). The second button has empty text and a listener that does nothing.
        if (bool.booleanValue()) {
            PostActivity postActivity2 = this.postActivity;
            String string = postActivity2.getString(R.string.title_your_comment_deleted);
            String string2 = this.postActivity.getString(R.string.dont_worry);
            String string3 = this.postActivity.getString(R.string.alert_dialog_ok);
            postActivity2.setAlertDialog(Dialogs.DialogFactory.createConfirmDialog(postActivity2, string, string2, string3, "", null, new PostActivityDismissListener(this.postActivity), PostActivityNoOpClickListener.INSTANCE));
            postActivity2.getAlertDialog().show();
        }
    }
}
