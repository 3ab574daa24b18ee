package app.ixnenor.rooms.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ixnenor.rooms.adapter.UserListAdapter.UserViewHolder;

/**
 * A [View.OnClickListener] that swaps the data set of the [#userListAdapter] to
 * keep only the first seven users and add an 'and quantity more' [UserDv].
 *
 * @property userListAdapter The adapter that holds the under laying data.
 * @property viewHolder The [RecyclerView.ViewHolder] that requested access.
 */
public final class ShowMoreUsersClickListener implements View.OnClickListener {
	public final UserListAdapter userListAdapter;
	public final UserViewHolder viewHolder;

	public ShowMoreUsersClickListener(UserListAdapter userListAdapter, UserViewHolder viewHolder) {
		super();
		this.userListAdapter = userListAdapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		UserListAdapter userListAdapter = this.userListAdapter;
		final RecyclerView.ViewHolder viewHolder = this.viewHolder;
		Intrinsics.checkNotNullParameter(userListAdapter, "this$0");
		Intrinsics.checkNotNullParameter(viewHolder, "this$1");
		// This flag is static and shared by every UserListAdapter instance.
		UserListAdapter.Companion.setUseExpandedList(true);
		// Keeps the first seven users. subList requires users to hold at least seven entries, or
		// it throws IndexOutOfBoundsException.
		List<UserDv> subList = userListAdapter.getUsers().subList(0, 7);
		Intrinsics.checkNotNullParameter(subList, "<set-?>");
		userListAdapter.setUsers(subList);
		// A placeholder UserDv whose name carries the "and N more" text is appended after the
		// seven users, giving eight rows. With 20 expanded users, N is 20 - 8 = 12.
		UserDv user = new UserDv();
		AgoraUser agoraUser = user.getUser();
		String quantity = viewHolder.itemView.getResources().getString(R.string.and_quantity_more,
			Integer.valueOf(userListAdapter.getUsersExpanded().size() - 8));
		Intrinsics.checkNotNullExpressionValue(quantity, "itemView.resources.getSt\u2026                        )");
		agoraUser.setName(quantity);
		subList.add(user);
		userListAdapter.notifyDataSetChanged();
	}
}
