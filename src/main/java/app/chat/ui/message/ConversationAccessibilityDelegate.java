/*
 * Accessibility delegate that gives the conversation view a spoken description. The description is
 * built from the ChatFragment's chat name, with a generic description used when there is no name.
 */
package app.chat.ui.message;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.selrevel.R;

public class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final com.instabug.chat.ui.chat.ChatFragment conversation;

    public ConversationAccessibilityDelegate(com.instabug.chat.ui.chat.ChatFragment conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super fills in the default node info first, and the description set below then replaces
        // whatever it put there.
        super.onInitializeAccessibilityNodeInfo(host, info);

        String name = conversation.getChatName();

        String contentDescription;

        if (name != null) {
            contentDescription = conversation.getString(R.string.ibg_chat_conversation_with_name_content_description, name);
        } else {
            contentDescription = conversation.getString(R.string.ibg_chat_conversation_content_description);
        }

        // unwrap exposes the platform node info held by the compat wrapper.
        info.unwrap().setContentDescription(contentDescription);
    }
}
