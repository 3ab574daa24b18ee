package app.chat.newmessage;

import android.view.View;

import com.selrevel.R;

import app.anim.ViewAnimations;

/**
 * Toggles a selected-user chip between highlighted and plain, showing the close button only when
 * highlighted.
 */
public final class UserSelectionClickListener implements View.OnClickListener {
    public final SelectedUserAdapter.SelectedUserViewHolder holder;

    @Override
    public final void onClick(View it) {
        SelectedUserAdapter.SelectedUserViewHolder holder = this.holder;
        a0.l.b.f.i(holder, "$holder");
        // The background tag tracks the current selection state
        if (a0.l.b.f.d(holder.background.getTag(), R.drawable.unselected_user_item)) {
            holder.background.setBackgroundResource(R.drawable.selected_user_item);
            // Tag and background get the same drawable id on both paths, so the tag keeps matching
            // what is drawn.
            holder.background.setTag(Integer.valueOf(R.drawable.selected_user_item));
            ViewAnimations.show(holder.closeButton);
            return;
        }
        holder.background.setTag(Integer.valueOf(R.drawable.unselected_user_item));
        holder.background.setBackgroundResource(R.drawable.unselected_user_item);
        ViewAnimations.hide(holder.closeButton);
    }

    public UserSelectionClickListener(SelectedUserAdapter.SelectedUserViewHolder selectedUserViewHolder) {
        this.holder = selectedUserViewHolder;
    }
}
