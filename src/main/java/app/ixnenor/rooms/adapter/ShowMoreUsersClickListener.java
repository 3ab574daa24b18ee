package app.ixnenor.rooms.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ixnenor.rooms.adapter.UserListAdapter.UserAdapterViewHolder;

/**
 * A [View.OnClickListener] that swaps the data set of the [#userListAdapter] to
 * keep only the first seven users and add an 'and quantity more' [UserDv].
 *
 * @property userListAdapter The adapter that holds the under laying data.
 * @property viewHolder The [RecyclerView.ViewHolder] that requested access.
 */
public final class ShowMoreUsersClickListener implements View.OnClickListener {
	public final UserListAdapter userListAdapter;
	public final UserAdapterViewHolder viewHolder;

	public ShowMoreUsersClickListener(UserListAdapter userListAdapter, UserAdapterViewHolder viewHolder) {
		super();
		this.userListAdapter = userListAdapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		UserListAdapter userListAdapter = this.userListAdapter;
		final RecyclerView.ViewHolder viewHolder = this.viewHolder;
		Intrinsics.i(userListAdapter, "this$0");
		Intrinsics.i(viewHolder, "this$1");
		// This flag is static and shared by every UserListAdapter instance.
		UserListAdapter.useExpandedList = true;
		// Keeps the first seven users. subList requires users to hold at least seven entries, or
		// it throws IndexOutOfBoundsException.
		List<UserDv> subList = userListAdapter.users.subList(0, 7);
		Intrinsics.i(subList, "<set-?>");
		userListAdapter.users = subList;
		// A placeholder UserDv whose name carries the "and N more" text is appended after the
		// seven users, giving eight rows. With 20 expanded users, N is 20 - 8 = 12.
		UserDv user = new UserDv();
		AgoraUser agoraUser = user.getUser();
		String quantity = viewHolder.itemView.getResources().getString(R.string.and_quantity_more,
			Integer.valueOf(userListAdapter.usersExpanded.size() - 8));
		Intrinsics.h(quantity, "itemView.resources.getSt\u2026                        )");
		agoraUser.setName(quantity);
		subList.add(user);
		userListAdapter.notifyDataSetChanged();
	}
}
