/*
 * Builds a LiveStream share element from the current streamUi and sends it through the fragment's
 * shareSheetCallback. Each field falls back when streamUi or the value is missing: an empty share
 * URL, stream id 0 and creator id -1.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.stream.ui.StreamUiModel;

import kotlin.text.StringsKt;

public final class ShareStreamClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public ShareStreamClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StreamUiModel urlSource = fragment.getViewModel().streamUi;
        String fileUrl = urlSource != null && urlSource.shareUrl != null ? urlSource.shareUrl : "";
        StreamUiModel idSource = fragment.getViewModel().streamUi;
        int streamId = idSource != null ? idSource.streamId : 0;
        StreamUiModel ownerSource = fragment.getViewModel().streamUi;
        // ownerId is a string parsed with toIntOrNull: "123" gives creator 123, while a null
        // owner, "" or "abc" all end up as -1.
        Integer parsedOwnerId = ownerSource != null && ownerSource.ownerId != null
                ? StringsKt.toIntOrNull(ownerSource.ownerId)
                : null;
        int creatorId = parsedOwnerId != null ? parsedOwnerId : -1;

        fragment.shareSheetCallback.sendElement(
                new ShareContentElementType.LiveStream(streamId, creatorId, null, fileUrl, 4));
    }
}
