/*
 * Copies the room's share text to the system clipboard as plain text, posts a Restarted UI event
 * to the room view model, and then closes the ping dialog.
 */
package app.ixnenor.pingpeople.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;

/*
 * Listener for room link copy button from the Ping dialog
 */
public final class CopyRoomLinkClickListener implements View.OnClickListener {

    public final SelectPeopleDialog dialog;

    public CopyRoomLinkClickListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String contentBody = dialog.createShareContent();
        ClipboardManager clipboardManager =
            (ClipboardManager) dialog
                .requireActivity()
                .getSystemService("clipboard");
        // The label only describes the clip, and the share text is its content.
        ClipData clipData = ClipData.newPlainText("direct_voice_room_link", contentBody);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        // setValue must run on the main thread, which is the case inside a click handler.
        dialog.getLantaRenViewModel().getUiEvents().setValue(LantaRenViewModel.UiEvent.Restarted.INSTANCE);
        dialog.dismiss();
    }
}
