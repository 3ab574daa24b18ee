/*
 * Toggles a selected-user row between its selected and unselected look on each click, showing the
 * close button when selected and hiding it otherwise.
 */
package app.chat.newmessage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.R;

import app.anim.ViewAnimations;

public final class UserSelectionClickListener implements View.OnClickListener {
    public final SelectedUserAdapter.SelectedUserViewHolder holder;

    @Override
    public final void onClick(View it) {
        SelectedUserAdapter.SelectedUserViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The background tag tracks the current selection state
        if (Intrinsics.areEqual(holder.getBackground().getTag(), R.drawable.unselected_user_item)) {
            holder.getBackground().setBackgroundResource(R.drawable.selected_user_item);
            // The tag is updated together with the background each time, so the next click reads
            // the state now shown.
            holder.getBackground().setTag(Integer.valueOf(R.drawable.selected_user_item));
            ViewAnimations.show(holder.getCloseButton());
            return;
        }
        holder.getBackground().setTag(Integer.valueOf(R.drawable.unselected_user_item));
        holder.getBackground().setBackgroundResource(R.drawable.unselected_user_item);
        ViewAnimations.hide(holder.getCloseButton());
    }

    public UserSelectionClickListener(SelectedUserAdapter.SelectedUserViewHolder selectedUserViewHolder) {
        this.holder = selectedUserViewHolder;
    }
}
