/*
 * Dialog button handler that opens the room's pinned link with an ACTION_VIEW intent. The URL is
 * read from the LantaRen view model's pinLinkData at click time, not when the listener is created.
 */
package app.lantaren.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;

import kotlin.jvm.internal.Intrinsics;

public final class PinLinkClickListener implements DialogInterface.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public final void onClick(DialogInterface dialogInterface, int i) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        PinLinkData pinLinkData = lantaRenWithServiceFragment.getLantaRenViewModel().pinLinkData;
        String str;
        // Missing pin data or a null URL both fall back to "", so Uri.parse always gets a non-null
        // string.
        if (pinLinkData == null || (str = pinLinkData.getUrl()) == null) {
            str = "";
        }
        intent.setData(Uri.parse(str));
        // startActivity throws ActivityNotFoundException when no app can handle the URI; catching
        // it keeps the click from crashing the fragment.
        try {
            lantaRenWithServiceFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No activity can view this data; nothing to open.
        }
    }

    public PinLinkClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
