/*
 * Hides two chatroom pop-up panels with ViewAnimations.hide on click: first the sortPanel's
 * statsLayout, then the filterPanel's footerLayout. The binding is read separately for each panel.
 * A binding that is not set at either read throws an uninitialized-property exception, and a
 * failure on the second read comes after the first panel is already hidden. UserMuteClickListener
 * ends with the same two hides.
 */
package app.chatroom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.refactor.post.ChatroomFragment;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ViewAnimations;
import app.databinding.SearchResultsBinding;

public final class PopUpDismissClickListener implements View.OnClickListener {
    public final ChatroomFragment fragment;

    public PopUpDismissClickListener(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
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
