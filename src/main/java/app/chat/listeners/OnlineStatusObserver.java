/*
 * Updates the conversation header when the online status changes, but only while the view model's
 * lastSeenStatus equals "direct_conversation"; for any other value it does nothing. When the user
 * is online, the active text shows active_now and the online indicator is shown through
 * ViewAnimations. Otherwise the text shows just_now and the indicator is hidden.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import android.widget.ImageView;

import app.anim.ViewAnimations;
import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.R;
import com.selrevel.chat.conversation.ConversationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineStatusObserver implements Observer<Boolean> {
    public final ConversationFragment fragment;

    public OnlineStatusObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Boolean isOnline) {
        ConversationFragment conversationFragment = this.fragment;
        // Intrinsics.areEqual compares with null safety, so a null lastSeenStatus simply skips the
        // update.
        if (Intrinsics.areEqual(conversationFragment.getViewModel().lastSeenStatus, "direct_conversation")) {
            // Unboxing the Boolean throws a NullPointerException if a null value is observed.
            if (isOnline.booleanValue()) {
                ConversationBaseBinding conversationBaseBinding = conversationFragment.binding;
                conversationBaseBinding.chatActiveText.setText(conversationFragment.getString(R.string.active_now));
                ConversationBaseBinding conversationBaseBinding2 = conversationFragment.binding;
                ImageView imageView = conversationBaseBinding2.conversationOnline;
                ViewAnimations.show(imageView);
                // Returning here keeps the offline branch below from also running.
                return;
            }
            ConversationBaseBinding conversationBaseBinding3 = conversationFragment.binding;
            conversationBaseBinding3.chatActiveText.setText(conversationFragment.getString(R.string.just_now));
            ConversationBaseBinding conversationBaseBinding4 = conversationFragment.binding;
            ImageView imageView2 = conversationBaseBinding4.conversationOnline;
            ViewAnimations.hide(imageView2);
        }
    }
}
