package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog confirm handler that deletes the comment whose id was captured when the dialog was
 * built.
 */
public final class CommentDeleteListener implements DialogInterface.OnClickListener {
    public final int $commentId;
    public final int $position;
    public final StreamingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamingActivity streamingActivity = this.activity;
        int commentId = this.$commentId;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        StreamingViewModel streamViewModel = streamingActivity.getStreamViewModel();
        Objects.requireNonNull(streamViewModel);
        // Only the comment id is passed on to the delete. position is not used in this handler.
        streamViewModel.deleteComment(commentId);
    }

    public CommentDeleteListener(StreamingActivity streamingActivity, int commentId, int position) {
        this.activity = streamingActivity;
        this.$commentId = commentId;
        this.$position = position;
    }
}
