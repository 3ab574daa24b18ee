/*
 * Click handler for an attachment row that asks the adapter's host to open the message's local
 * file.
 */
package app.chat.ui.message;

import android.view.View;

import sdk.app.chat.model.MessageAttachment;

public class SelectItemListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageAttachment message;

    public SelectItemListener(MessageListAdapter adapter, MessageAttachment message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a host or a local path. The host must be a ChatFragment for the
        // cast to succeed.
        if (adapter.callback != null && message.localPath != null) {
            ((com.instabug.chat.ui.chat.ChatFragment) adapter.callback).openAttachment(message.localPath);
        }
    }

}
