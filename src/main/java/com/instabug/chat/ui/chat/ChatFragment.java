package com.instabug.chat.ui.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.instabug.chat.model.Chat;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.core.ui.ToolbarFragment;
import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import app.chat.ui.message.ChatHost;
import app.chat.ui.message.ConversationAccessibilityDelegate;
import app.chat.ui.message.MessageListAdapter;

import app.sdk.chat.cache.ChatCache;
import app.sdk.chat.listener.ChatListenerHolder;
import app.sdk.chat.sync.ChatSyncManager;
import chat.listener.NewMessagesListener;
import chat.presenter.ChatPresenterImpl;
import chat.presenter.ChatView;
import threading.BackgroundExecutor;

/**
 * One chat's conversation: its messages as the server lists them, then the ones written here and not
 * sent yet. A message written is kept as pending and sent at once; one the server doesn't take stays
 * pending and goes with the next sync. The list shows each as a row of MessageListAdapter, the team's on one
 * side and the user's on the other. Its presenter sends what is written; opening it cancels the
 * chats' notification, and the team's new messages in this chat reload it instead of notifying.
 */
public class ChatFragment extends ToolbarFragment implements ChatView, NewMessagesListener, ChatHost {
    public static final String ARG_CHAT_ID = "chat_id";

    public String chatId;
    public final List<ChatMessage> messages = new ArrayList<>();
    public ChatPresenterImpl presenter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ChatMessage> rows = new ArrayList<>();
    private MessageListAdapter adapter;
    private EditText messageField;
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            loadMessages();
        }
    };

    public static ChatFragment newInstance(String chatId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT_ID, chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getArguments() != null ? getArguments().getString(ARG_CHAT_ID) : null;
        presenter = new ChatPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_fragment_chat;
    }

    @Override
    public String getScreenTitle() {
        String name = getChatName();
        return name != null ? name : getLocalizedString(R.string.ibg_chat_conversation_title);
    }

    /** Who the user talks with in this chat, or null while the chat names no one. */
    public String getChatName() {
        for (Chat chat : ChatCache.getChats()) {
            if (chat.id.equals(chatId) && chat.senderName != null && !chat.senderName.isEmpty()) {
                return chat.senderName;
            }
        }
        return null;
    }

    /** Opens a message's attachment (a file on this device or an address) in the app that shows it. */
    public void openAttachment(String path) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        ImageButton right = view.findViewById(R.id.instabug_btn_toolbar_right);
        if (right != null) {
            right.setVisibility(View.GONE);
        }
        ListView list = view.findViewById(R.id.instabug_lst_messages);
        adapter = new MessageListAdapter(rows, view.getContext(), list, this);
        list.setAdapter(adapter);
        ViewCompat.setAccessibilityDelegate(list, new ConversationAccessibilityDelegate(this));
        messageField = view.findViewById(R.id.instabug_edit_text_new_message);
        view.findViewById(R.id.instabug_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dispatchAction(161);
            }
        });
    }

    @Override
    public void onRightButtonClicked() {
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatListenerHolder.getInstance().addListener(reload);
        ChatListenerHolder.getInstance().addNewMessagesListener(this);
        presenter.cancelNotification();
        loadMessages();
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatListenerHolder.getInstance().removeListener(reload);
        ChatListenerHolder.getInstance().removeNewMessagesListener(this);
    }

    /** Keeps this chat's new messages (the conversation reloads) and hands on the others. */
    @Override
    public List onNewMessagesReceived(List list) {
        List others = new ArrayList();
        boolean mine = false;
        for (Object item : list) {
            if (chatId != null && chatId.equals(((ChatMessage) item).chatId)) {
                mine = true;
            } else {
                others.add(item);
            }
        }
        if (mine) {
            loadMessages();
        }
        return others;
    }

    private void loadMessages() {
        ChatSyncManager.getInstance().getMessages(chatId, new ChatSyncManager.MessagesCallback() {
            @Override
            public void onMessages(final List<ChatMessage> sent) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sent != null) {
                            messages.clear();
                            messages.addAll(sent);
                        }
                        showMessages();
                    }
                });
            }
        });
    }

    /** The server's messages, then this chat's pending ones. */
    private void showMessages() {
        if (adapter == null) {
            return;
        }
        rows.clear();
        rows.addAll(messages);
        for (ChatMessage message : ChatCache.getPendingMessages()) {
            if (chatId != null && chatId.equals(message.chatId)) {
                rows.add(message);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearNotifications() {
        Context context = getContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        }
    }

    /** The text written, or null while the field is blank. */
    @Override
    public String getMessageText() {
        if (messageField == null) {
            return null;
        }
        String text = messageField.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /** This screen attaches nothing. */
    @Override
    public Attachment getAttachment() {
        return null;
    }

    @Override
    public void showMessageText(String text) {
        ChatMessage message = new ChatMessage();
        message.chatId = chatId;
        message.body = text;
        message.messagedAt = System.currentTimeMillis() / 1000;
        ChatCache.addPendingMessage(message);
        messageField.setText("");
        showMessages();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ChatSyncManager.getInstance().sync();
                loadMessages();
            }
        });
    }

    @Override
    public void showSentMessage(String text, Attachment attachment) {
        showMessageText(text);
    }
}
