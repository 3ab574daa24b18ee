/*
 * Handles the deselect click on a user cell in the room users list: in multi-select mode it clears
 * the user's selected flag, reports the user to the adapter's click listener and redraws that row,
 * and otherwise does nothing.
 */
package app.ixnenor.roomusers;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import kotlin.jvm.internal.Intrinsics;

public final class UserSelectClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final UserDv user;
    public final UserAdapter.UserViewHolder viewHolder;

    public UserSelectClickListener(
            UserAdapter userAdapter,
            UserDv userDv,
            UserAdapter.UserViewHolder userViewHolder
    ) {
        adapter = userAdapter;
        user = userDv;
        viewHolder = userViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter adapter = this.adapter;
        UserDv user = this.user;
        UserAdapter.UserViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(
                adapter,
                "this$0"
        );
        Intrinsics.checkNotNullParameter(
                user,
                "$user"
        );
        Intrinsics.checkNotNullParameter(
                viewHolder,
                "this$1"
        );
        // Deselecting only happens while the adapter is in multi-select mode
        if (adapter.getMultiSelect()) {
            // The listener is told after the flag is cleared, so it sees the user as deselected.
            user.getUser().setSelected(false);
            adapter.getOnClickListener().onUserClicked(user);
            // Redraws only the clicked row, located by the holder's current absolute position in
            // the adapter.
            adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
        }
    }

}
