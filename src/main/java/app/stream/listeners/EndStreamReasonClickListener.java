package app.stream.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

/**
 * Dialog click handler that ends the stream on StreamingActivity using the reason and details
 * captured when it was built. The which argument is ignored, so any button it is attached to
 * behaves the same.
 */
public final class EndStreamReasonClickListener implements DialogInterface.OnClickListener {
    public final StreamingActivity activity;
    public final String details;
    public final String reason;

    public EndStreamReasonClickListener(StreamingActivity streamActivity, String reason, String details) {
        this.activity = streamActivity;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamingActivity activity = this.activity;
        String reason = this.reason;
        String details = this.details;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(reason, "$reason");
        // The order is report the reason, toggle the options sheet, then finish. reason is checked
        // as non-null above, while details is passed along unchecked and may be null.
        activity.finishWithReason(reason, details);
        activity.toggleOptionsSheet();
        activity.finish();
    }
}
