/*
 * Click handler that opens the stream owner's profile, taking the owner id from the view model's
 * streamingUiModel.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import app.stream.ui.StreamingUiModel;

public final class StatsClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        StreamingUiModel streamingUiModel = streamingActivity.getStreamViewModel().streamingUiModel;
        // Each step stops quietly on failure: no UI model, no owner id, or an id that is not an
        // integer means no profile is opened.
        if (streamingUiModel != null) {
            String ownerId = streamingUiModel.getOwnerId();
            if (ownerId != null) {
                // For example, "42" parses to 42 and opens profile 42, while "abc" or a number
                // outside the int range gives null.
                Number parsedId = StringsKt.toIntOrNull(ownerId);
                if (parsedId != null) {
                    streamingActivity.showUserProfile(parsedId.intValue());
                }
            }
        }
    }

    public StatsClickListener(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
