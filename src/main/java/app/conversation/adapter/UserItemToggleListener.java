/*
 * Toggles a conversation row between selected and unselected looks on each click, using the
 * background layout's tag as the stored state and showing or hiding the close button to match.
 */
package app.conversation.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.R;

import app.anim.ViewAnimations;

public final class UserItemToggleListener implements View.OnClickListener {
    public final ConversationListAdapter.ConversationViewHolder holder;

    @Override
    public final void onClick(View view) {
        ConversationListAdapter.ConversationViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        // Only a tag equal to the unselected drawable id counts as unselected; any other tag,
        // including none, takes the deselect branch, so a row with no tag yet is deselected on its
        // first click.
        if (Intrinsics.areEqual((Object) holder2.getBackgroundLayout().getTag(), (Object) Integer.valueOf(R.drawable.unselected_user_item))) {
            holder2.getBackgroundLayout().setBackgroundResource(R.drawable.selected_user_item);
            holder2.getBackgroundLayout().setTag(Integer.valueOf(R.drawable.selected_user_item));
            ViewAnimations.show(holder2.getCloseButton());
            return;
        }
        holder2.getBackgroundLayout().setTag(Integer.valueOf(R.drawable.unselected_user_item));
        holder2.getBackgroundLayout().setBackgroundResource(R.drawable.unselected_user_item);
        ViewAnimations.hide(holder2.getCloseButton());
    }

    public UserItemToggleListener(ConversationListAdapter.ConversationViewHolder holder) {
        this.holder = holder;
    }
}
