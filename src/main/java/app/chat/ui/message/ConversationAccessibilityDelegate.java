package app.chat.ui.message;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.chat.R;

public class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final com.instabug.chat.ui.chat.i conversation;

    public ConversationAccessibilityDelegate(com.instabug.chat.ui.chat.i conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        String name = conversation.f_3;

        String contentDescription;

        // With a known name, the description includes that name. Otherwise a generic conversation
        // description is used.
        if (name != null) {
            contentDescription = conversation.Z4(R.string.ibg_chat_conversation_with_name_content_description, name);
        } else {
            contentDescription = conversation.j(R.string.ibg_chat_conversation_content_description);
        }

        // The description is set on the platform node, which replaces whatever description the
        // default initialisation produced.
        info.unwrap().setContentDescription(contentDescription);
    }
}
