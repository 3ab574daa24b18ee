package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;

public final class MediaPickerClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public MediaPickerClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.hasPermission(this$0.recordAudioPermission)) {
            // This click does not record, and what follows a grant is up to the launcher's
            // callback.
            this$0.audioPermissionLauncher.launch(this$0.recordAudioPermission, null);
        } else {
            this$0.startRecording();
        }
    }
}
