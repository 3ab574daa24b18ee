/*
 * Binds each chat of the list to a row, reusing the row view the list hands back. The list is the
 * public, non-final field chats, so a caller can replace it and then ask the list to redraw.
 */
package sdk.internal.chat.ui.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrevel.R;
import com.instabug.chat.model.Chat;

import java.util.ArrayList;

/** Rows of the chats list: who wrote last, the last message and the unread count. */
public class ChatsAdapter extends BaseAdapter {
    public ArrayList<Chat> chats;

    public ChatsAdapter(ArrayList<Chat> chats) {
        this.chats = chats;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return chats == null ? 0 : chats.size();
    }

    @Override
    public Object getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when the list has no recycled row to reuse. A reused row keeps its old
        // texts until the lines below overwrite them.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_chat_list_item, parent, false);
        }
        Chat chat = chats.get(position);
        ((TextView) view.findViewById(R.id.instabug_txt_chat_sender)).setText(chat.senderName);
        ((TextView) view.findViewById(R.id.instabug_txt_chat_message)).setText(chat.lastMessage);
        TextView unread = view.findViewById(R.id.instabug_txt_chat_unread);
        // The badge shows only for a positive count. Its text is set even when hidden, so a
        // recycled row never keeps another chat's number.
        unread.setVisibility(chat.unreadCount > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(chat.unreadCount));
        return view;
    }
}
