package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.stream.ui.StreamingUiModel;

import kotlin.text.StringsKt;

/**
 * Builds a LiveStream share element from the current stream (its share link) and opens the share
 * sheet for it.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        StreamingUiModel stream = activity.getStreamViewModel().streamingUiModel;
        String title;
        if (stream != null) {
            title = stream.getShareUrl();
        } else {
            title = null;
        }
        StreamingUiModel streamForId = activity.getStreamViewModel().streamingUiModel;
        // With no stream loaded, the id is 0 and the link is "".
        int id = streamForId != null ? streamForId.getId() : 0;
        String shareTitle = title == null ? "" : title;
        StreamingUiModel streamForOwner = activity.getStreamViewModel().streamingUiModel;
        String ownerId;
        Integer parsedOwnerId;
        int ownerIdValue;
        // -1 when the owner id is missing or not a number
        if (streamForOwner != null && (ownerId = streamForOwner.getOwnerId()) != null
                && (parsedOwnerId = StringsKt.toIntOrNull(ownerId)) != null) {
            // toIntOrNull gives 42 for "42" but null for "4x2", and a null sends it to the -1
            // branch.
            ownerIdValue = parsedOwnerId;
        } else {
            ownerIdValue = -1;
        }
        ShareContentElementType.LiveStream element = new ShareContentElementType.LiveStream(id, ownerIdValue, "livestream",
                shareTitle);
        activity.navigator.sendElement(element);
    }

    public ShareClickListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
