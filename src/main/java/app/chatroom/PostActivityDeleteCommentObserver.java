package app.chatroom;

import com.selrevel.R;
import com.selrevel.refactor.post.PostActivity;

import app.dialog.Dialogs;
import r.u.Observer;

public final class PostActivityDeleteCommentObserver implements Observer {
    public final PostActivity postActivity;

    public PostActivityDeleteCommentObserver(PostActivity postActivity2) {
        this.postActivity = postActivity2;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int initialValue = PostActivity.initialValue;
        // On true, shows a notice with a single OK button. The second button has empty text and a
        // listener that does nothing.
        if (bool.booleanValue()) {
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            PostActivity postActivity2 = this.postActivity;
            String string = postActivity2.getString(R.string.title_your_comment_deleted);
            String string2 = this.postActivity.getString(R.string.dont_worry);
            String string3 = this.postActivity.getString(R.string.alert_dialog_ok);
            Dialogs.DialogFactory.createDialog$default(dialogFactory, postActivity2, string, string2, string3, "", null, new PostActivityDismissListener(this.postActivity), PostActivityNoOpClickListener.INSTANCE, 32).show();
        }
    }
}
