/*
 * Dialog button handler that toggles the activity's options sheet when clicked.
 */
package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        // The which argument is not consulted, so any dialog button wired to this listener toggles
        // the sheet the same way.
        streamingActivity.toggleOptionsSheet();
    }

    public DialogDismissListener(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
