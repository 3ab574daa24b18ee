package app.chat.ui.message;

import android.view.View;

import com.instabug.chat.model.ChatMessage;

/** An image message tapped: the host opens the image, the file on this device first, else its address. */
public class ImageClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final ChatMessage message;

    public ImageClickListener(MessageListAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String path = message.localPath != null ? message.localPath : message.remoteUrl;
        if (adapter.callback != null && path != null) {
            ((com.instabug.chat.ui.chat.ChatFragment) adapter.callback).openAttachment(path);
        }
    }
}
