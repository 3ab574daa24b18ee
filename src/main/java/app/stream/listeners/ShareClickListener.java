package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.stream.ui.StreamingUiModel;

import kotlin.text.StringsKt;

/**
 * Builds a LiveStream share element from the current stream and hands it to the navigator.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        StreamingUiModel stream = activity.getViewModel().stream;
        String title;
        if (stream != null) {
            title = stream.title;
        } else {
            title = null;
        }
        StreamingUiModel streamForId = activity.getViewModel().stream;
        // With no stream loaded, the id is 0 and the title is "".
        int id = streamForId != null ? streamForId.id : 0;
        String shareTitle = title == null ? "" : title;
        StreamingUiModel streamForOwner = activity.getViewModel().stream;
        String ownerId;
        Integer parsedOwnerId;
        int ownerIdValue;
        // -1 when the owner id is missing or not a number
        if (streamForOwner != null && (ownerId = streamForOwner.ownerId) != null
                && (parsedOwnerId = StringsKt.toIntOrNull(ownerId)) != null) {
            // toIntOrNull gives 42 for "42" but null for "4x2", and a null sends it to the -1
            // branch.
            ownerIdValue = parsedOwnerId;
        } else {
            ownerIdValue = -1;
        }
        ShareContentElementType.LiveStream element = new ShareContentElementType.LiveStream(id, ownerIdValue, null,
                shareTitle, 4);
        activity.navigator.share(element);
    }

    public ShareClickListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
