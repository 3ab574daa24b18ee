/*
 * Toggles the mute state of the user behind the view model's lastMessage. It then clears
 * lastMessage and hides the two chatroom pop-up panels, as PopUpDismissClickListener does. The new
 * state is the negation of the message's isMuted, passed with the message's user id to
 * setUserMuteState. With no lastMessage nothing is toggled, but the field is still reset and the
 * panels are still hidden.
 */
package app.chatroom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;
import com.selrevel.refactor.post.ChatroomFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ViewAnimations;
import app.databinding.SearchResultsBinding;

public final class UserMuteClickListener implements View.OnClickListener {
    public final ChatroomFragment fragment;

    public UserMuteClickListener(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        ChatroomMessageComposedModel chatroomMessageComposedModel = chatroomFragment.getChatroomViewModel().lastMessage;
        if (chatroomMessageComposedModel != null) {
            ChatroomViewModel chatroomViewModel = chatroomFragment.getChatroomViewModel();
            // Example: a message with isMuted true leads to setUserMuteState(userId, false).
            boolean z = !chatroomMessageComposedModel.isMuted();
            int userId = chatroomMessageComposedModel.getUserId();
            Objects.requireNonNull(chatroomViewModel);
            chatroomViewModel.setUserMuteState(userId, z);
        }
        // lastMessage is cleared on every click, so a second click with no new selection toggles
        // nothing.
        chatroomFragment.getChatroomViewModel().lastMessage = null;
        SearchResultsBinding searchResultsBinding = chatroomFragment.binding;
        // This null start is replaced on the success path; the other paths throw before it is
        // used.
        ConstraintLayout constraintLayout = null;
        if (searchResultsBinding != null) {
            ConstraintLayout constraintLayout2 = searchResultsBinding.sortPanel.statsLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.iChatroomPopUp.clRoot");
            ViewAnimations.hide(constraintLayout2);
            SearchResultsBinding searchResultsBinding2 = chatroomFragment.binding;
            if (searchResultsBinding2 != null) {
                constraintLayout = searchResultsBinding2.filterPanel.footerLayout;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.iChatroomLovesPopUp.clRoot");
        ViewAnimations.hide(constraintLayout);
    }
}
