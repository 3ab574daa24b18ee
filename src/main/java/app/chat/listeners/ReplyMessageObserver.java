/*
 * Fills the reply preview when a message is chosen to reply to. It first puts the message text in
 * the reply info text, then names the author. The current user is read as JSON from the app's
 * private preferences. If that user's id matches the sender, the name shown is the "you" string;
 * otherwise the display name comes from the first adapter user with the sender's id. The
 * fragment's binding and adapter must be set before any value arrives.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.ui.binding2.ConversationBaseBinding;
import app.chat.model.ChatUser;
import app.chat.model.MessageItem;
import com.selrevel.R;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.core.models.User;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReplyMessageObserver implements Observer<MessageItem> {
    public final ConversationFragment fragment;

    public ReplyMessageObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // Observer
    public final void onChanged(MessageItem messageItem) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConversationBaseBinding conversationBaseBinding = this$0.binding;
        if (conversationBaseBinding != null) {
            // The text is set first, so it already shows if the name lookup below throws.
            conversationBaseBinding.replyInfoText.setText(messageItem.getAttributes().getText());
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext, "context");
            // MODE_PRIVATE keeps the preferences file readable only by this app.
            SharedPreferences sharedPreferences = requireContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
            // The stored JSON under the key "user" is parsed into a User.
            User user = JsonParser.fromJson(sharedPreferences.getString("user", ""), User.class, "ChatServiceManager.User()");
            // A null result from parsing falls back to a new User, which still goes through the id
            // match below.
            if (user == null) {
                user = new User();
            }
            // A match means the message being replied to came from the current user, so the
            // adapter's user list is not searched.
            if (user.matchesId(messageItem.getAttributes().getUserId())) {
                ConversationBaseBinding conversationBaseBinding2 = this$0.binding;
                if (conversationBaseBinding2 != null) {
                    conversationBaseBinding2.replyInfoName.setText(this$0.requireContext().getText(R.string.you));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConversationBaseBinding conversationBaseBinding3 = this$0.binding;
            if (conversationBaseBinding3 != null) {
                TextView textView = conversationBaseBinding3.replyInfoName;
                ChatAdapter chatAdapter = this$0.adapter;
                if (chatAdapter != null) {
                    // first user whose id matches the sender of the replied message
                    Iterator<ChatUser> it = chatAdapter.users.iterator();
                    ChatUser next;
                    do {
                        if (!it.hasNext()) {
                            // No adapter user has the sender's id. The preview keeps its new text,
                            // but the name is not updated and the observer throws.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = it.next();
                    } while (next.getId() != messageItem.getAttributes().getUserId());
                    // Only the first match is used, and later users with the same id are ignored.
                    textView.setText(next.getDisplayName());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding is null on entry, before anything is set on screen.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
