package sdk.internal.chat.ui.chats;

import com.instabug.chat.model.Chat;

import java.util.ArrayList;

import app.ui.presenter.Screen;

/** The chats list as its presenter drives it. */
public interface ChatsView extends Screen {
    void setChats(ArrayList<Chat> chats);

    void updateChatsAdapter();

    boolean isActive();
}
