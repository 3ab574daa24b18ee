/*
 * Shows each recording time emitted by a LiveData in the fragment's audio time label.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;

public final class RecordingTimeObserver implements Observer<Long> {
    public final ConversationFragment fragment;

    public RecordingTimeObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // Observer
    public final void onChanged(Long recordingTime) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConversationBaseBinding conversationBaseBinding = this$0.binding;
        if (conversationBaseBinding != null) {
            // The number is shown as it is, with no formatting: 42 becomes "42", and a null value
            // becomes the text "null".
            conversationBaseBinding.audioTime.setText(String.valueOf(recordingTime));
        } else {
            // If the fragment's binding is not set yet, an uninitialized-property exception is
            // thrown instead.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
