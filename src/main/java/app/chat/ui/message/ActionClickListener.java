package app.chat.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.chat.model.ChatAction;

/** An action button under a team message: opens the action's address; one without an address does nothing. */
public class ActionClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final ChatAction action;

    public ActionClickListener(MessageListAdapter adapter, ChatAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action.url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
