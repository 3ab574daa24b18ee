/*
 * Shows chats in a list and passes the id of a tapped chat to the hosting activity. onCreate
 * builds a presenter and an empty list, onStart starts the presenter and onStop stops it. setChats
 * and updateChatsAdapter are the view callbacks. setChats only swaps the stored list, so nothing
 * on screen changes until updateChatsAdapter hands that list to the adapter and redraws it.
 */
package com.instabug.chat.ui.chats;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.selrevel.R;
import com.instabug.chat.model.Chat;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.ToolbarFragment;

import java.util.ArrayList;

import sdk.internal.chat.ui.chats.ChatsAdapter;
import sdk.internal.chat.ui.chats.ChatsPresenter;
import sdk.internal.chat.ui.chats.ChatsPresenterImpl;
import sdk.internal.chat.ui.chats.ChatsRefresher;
import sdk.internal.chat.ui.chats.ChatsView;
import app.core.FeatureFlags;
import app.media2.AccessibilityUtils;
import app.media2.CoreUtils;

public class ChatsListFragment extends ToolbarFragment
        implements ChatsView, AdapterView.OnItemClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Receives only the id of the tapped chat; setupViews assigns the hosting activity as the
     * implementation.
     */
    public interface OnChatSelectedListener {
        void onChatSelected(String chatId);
    }

    public ChatsAdapter adapter;
    public OnChatSelectedListener listener;
    /**
     * Starts empty in onCreate and is replaced by reference in setChats, never edited in place
     * here.
     */
    public ArrayList<Chat> chats;

    @Override
    public void updateChatsAdapter() {
        // The adapter was built around the list present in setupViews, so it is pointed at the
        // current reference again before the redraw.
        adapter.chats = chats;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (listener != null) {
            // The row's item is cast to Chat and only its id goes out; with no listener set, taps
            // do nothing.
            listener.onChatSelected((((Chat) adapterView.getItemAtPosition(i))).id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public boolean isActive() {
        // True only while this fragment is the one in the container; with no fragment manager,
        // such as after detaching, it is false.
        if (getFragmentManager() != null) {
            return getFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ChatsListFragment;
        }
        return false;
    }

    @Override
    public String getScreenTitle() {
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE,getLocalizedString(R.string.instabug_str_conversations));
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // The listener is set only for a ChatActivity host, and the cast assumes that activity
        // implements the callback.
        if (getActivity() != null && getActivity() instanceof ChatActivity) {
            listener = (OnChatSelectedListener) getActivity();
        }
        ImageButton btnRight = view.findViewById(R.id.instabug_btn_toolbar_right);
        if (btnRight != null) {
            btnRight.setVisibility(View.GONE);
        }
        ListView listView = view.findViewById(R.id.instabug_lst_chats);
        if (listView != null) {
            listView.setOnItemClickListener(this);
            // The assignment inside the call also stores the new adapter in the field that
            // updateChatsAdapter uses later.
            listView.setAdapter(adapter = new ChatsAdapter(chats));
        }
        ImageButton imageButton = view.findViewById(R.id.instabug_btn_toolbar_left);
        if (imageButton != null) {
            imageButton.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            imageButton.setContentDescription(getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public void onRightButtonClicked() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (FeatureFlags.isFeatureEnabled(Feature.REPLIES)) {
            FeatureFlags.isFeatureEnabled(Feature.CHATS);
        }

        // Keeps this instance across configuration changes, so the presenter and the chat list
        // outlive activity recreation.
        setRetainInstance(true);
        presenter = new ChatsPresenterImpl(this);
        chats = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            ((ChatsPresenter) presenter).start();
        }

        if (AccessibilityUtils.isAccessibilityEnabled()) {
            // Refresh the chats list after a short delay when accessibility is enabled
            new Handler().postDelayed(new ChatsRefresher(ChatsListFragment.this), 300);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            ((ChatsPresenter) presenter).stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops clicks from reaching an activity this fragment is no longer
        // attached to.
        listener = null;
    }

    @Override
    public void setChats(ArrayList<Chat> chats) {
        this.chats = chats;
    }
}
