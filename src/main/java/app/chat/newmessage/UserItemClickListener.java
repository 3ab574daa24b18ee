package app.chat.newmessage;

import android.view.View;

import app.gallery.model2.Topic;

/**
 * Forwards a tap on a selected user to the adapter's listener as a deselection of the bound item.
 */
public final class UserItemClickListener implements View.OnClickListener {
    public final SelectedUserAdapter adapter;
    public final Topic item;

    @Override
    public final void onClick(View view) {
        SelectedUserAdapter adapter = this.adapter;
        Topic item = this.item;
        a0.l.b.f.i(adapter, "this$0");
        NewMessageListener newMessageListener = adapter.listener;
        a0.l.b.f.h(item, "item");
        newMessageListener.onUserDeselected(item);
    }

    public UserItemClickListener(SelectedUserAdapter selectedUserAdapter, Topic topic) {
        this.adapter = selectedUserAdapter;
        this.item = topic;
    }
}
