/*
 * Sends the streaming comment when the keyboard's done action fires on the comment input. The text
 * comes from the StreamingViewModel rather than from the TextView argument.
 */
package app.stream.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

public final class StreamCommentEditorListener implements TextView.OnEditorActionListener {
    public final StreamingActivity activity;

    public StreamCommentEditorListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false leaves every other editor action to the default handling.
            return false;
        }
        StreamingViewModel streamingViewModel = activity.getStreamViewModel();
        LiveData<String> editedCommentLiveData = streamingViewModel.getCommentText();
        String comment = editedCommentLiveData == null ? null : editedCommentLiveData.getValue();
        // sendComment() runs only when getCommentText() itself is non-null and its current value
        // is non-null and non-empty.
        if (!(comment == null || comment.length() == 0)) {
            streamingViewModel.sendComment();
        }
        // The input is cleared after any send and even when nothing was sent. Returning true marks
        // the done action as consumed.
        activity.getBinding().fifthItem.searchInput.getText().clear();
        return true;
    }
}
