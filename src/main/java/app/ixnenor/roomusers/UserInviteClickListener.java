/*
 * Handles a click on a user cell in the room users list: it decides whether to mark the clicked
 * user as selected, reports the user to the adapter's click listener, and redraws that one row.
 * The selection callback on the adapter may veto selection, while the listener is notified in
 * every case.
 */
package app.ixnenor.roomusers;

import android.view.View;

import app.databinding.ImageGridBinding;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserInviteClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final ImageGridBinding itemBinding;
    public final UserDv user;
    public final UserAdapter.UserViewHolder viewHolder;

    public UserInviteClickListener(
            UserAdapter userAdapter,
            ImageGridBinding imageGridBinding,
            UserDv userDv,
            UserAdapter.UserViewHolder userViewHolder
    ) {
        adapter = userAdapter;
        itemBinding = imageGridBinding;
        user = userDv;
        viewHolder = userViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter adapter = this.adapter;
        ImageGridBinding binding = this.itemBinding;
        UserDv user = this.user;
        UserAdapter.UserViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(
                adapter,
                "this$0"
        );
        Intrinsics.checkNotNullParameter(
                binding,
                "$this_with"
        );
        Intrinsics.checkNotNullParameter(
                user,
                "$user"
        );
        Intrinsics.checkNotNullParameter(
                viewHolder,
                "this$1"
        );
        // Three outcomes: a callback with selection enabled selects the user; a callback with
        // selection disabled leaves the flag unchanged; no callback makes unit null and selects
        // below.
        UserAdapter.SelectionCallback selectionCallback = adapter.getSelectionCallback();
        Unit unit;
        if (selectionCallback != null) {
            if (selectionCallback.isSelectionEnabled()) {
                user.getUser().setSelected(true);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Without a selection callback the user is always selected
        if (unit == null) {
            user.getUser().setSelected(true);
        }
        // The listener is called even when the selection flag was left unchanged, so it must read
        // the flag itself.
        adapter.getOnClickListener().onUserClicked(user);
        // Uses the holder's current absolute position rather than a bound index, so the redraw
        // targets the row as it sits now in the adapter.
        adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
    }

}
