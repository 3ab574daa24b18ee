package app.stream.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel$sendComment$1;

/**
 * Sends the typed comment when the keyboard's done action fires.
 */
public final class StreamCommentEditorListener implements TextView.OnEditorActionListener {
    public final StreamingActivity activity;

    public StreamCommentEditorListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false leaves every other action to its default handling.
            return false;
        }
        StreamingViewModel streamingViewModel = activity.getStreamViewModel();
        LiveData editedCommentLiveData = streamingViewModel.commentText;
        String comment = editedCommentLiveData == null ? null : (String) editedCommentLiveData.d();
        // The text is read from the view model's commentText, not from the EditText, and
        // sendComment is given no text. Null or empty text sends nothing, but the field is still
        // cleared and the action consumed.
        if (!(comment == null || comment.length() == 0)) {
            b0.a.d0_2 scope = r.r.a.j(streamingViewModel);
            b0.a.a0_2 dispatcher = b0.a.n0.a_4;
            a0.q.t.a.s.n.d1.n.B0(scope, b0.a.i2.p.c, null, new StreamingViewModel$sendComment$1(streamingViewModel, null), 2, null);
        }
        activity.getBinding().iComment.etComment.getText().clear();
        return true;
    }
}
