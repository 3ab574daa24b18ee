package app.stream.listeners;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel$deleteComment$1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

/**
 * Dialog confirm handler that deletes a comment by the position captured when the dialog was
 * built.
 */
public final class CommentDeleteListener implements DialogInterface.OnClickListener {
    public final int $position;
    public final int $viewerId;
    public final StreamingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamingActivity streamingActivity = this.activity;
        int position = this.$position;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        StreamingViewModel streamViewModel = streamingActivity.getStreamViewModel();
        Objects.requireNonNull(streamViewModel);
        // Only position is passed on to the delete. viewerId is not used in this handler.
        a0.q.t.a.s.n.d1.n.B0(ViewModelKt.getViewModelScope(streamViewModel), Dispatchers.getMain(), null, new StreamingViewModel$deleteComment$1(streamViewModel, position, null), 2, null);
    }

    public CommentDeleteListener(StreamingActivity streamingActivity, int position, int viewerId) {
        this.activity = streamingActivity;
        this.$position = position;
        this.$viewerId = viewerId;
    }
}
