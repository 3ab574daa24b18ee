package com.instabug.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevel.R;
import com.instabug.chat.ui.chat.ChatFragment;
import com.instabug.chat.ui.chats.ChatsListFragment;

/**
 * The user's chats with the app's team: hosts the chats list, which hands it the chat tapped; that
 * chat's conversation opens over the list (back returns to it). A chat's notification opens it on
 * that chat's conversation (EXTRA_CHAT_ID).
 */
public class ChatActivity extends AppCompatActivity implements ChatsListFragment.OnChatSelectedListener {
    public static final String EXTRA_CHAT_ID = "chat_id";

    /** The chat last tapped in the list. */
    public String selectedChatId;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity_chat);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, new ChatsListFragment())
                    .commit();
            String chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
            if (chatId != null) {
                onChatSelected(chatId);
            }
        }
    }

    @Override
    public void onChatSelected(String chatId) {
        selectedChatId = chatId;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, ChatFragment.newInstance(chatId))
                .addToBackStack("chat")
                .commit();
    }
}
