/*
 * Opens the system share chooser with a plain-text message made of the room topic, a localized
 * phrase and the room's share content.
 */
package app.ixnenor.pingpeople.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

/*
 * Listener for room link sharing from the Ping dialog
 */
public final class ShareClickListener implements View.OnClickListener {

    public final SelectPeopleDialog dialog;

    public ShareClickListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String contentBody = dialog.createShareContent();
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // With the topic "Jazz", the text is "Jazz. " followed by the happening-now string, a
        // space and the share content.
        shareIntent.putExtra(
            "android.intent.extra.TEXT",
            dialog.getArgs().getRoom().getTopic() + ". " +
                dialog.getString(R.string.happening_now_in) + " " + contentBody
        );
        shareIntent.setType("text/plain");
        // A null title lets the chooser show its default heading.
        dialog.startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
    }
}
