package app.ixnenor.rooms.adapter;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] that swaps the data set of the [#userListAdapter] to
 * an expanded version of users.
 *
 * @property userListAdapter The adapter that holds the under laying data.
 */
public final class ShowAllUsersClickListener implements View.OnClickListener {
	public final UserListAdapter userListAdapter;
	public ShowAllUsersClickListener(UserListAdapter userListAdapter) {
		super();
		this.userListAdapter = userListAdapter;
	}
	@Override
	public final void onClick(View it) {
		UserListAdapter userListAdapter =this.userListAdapter;
		Intrinsics.checkNotNullParameter(userListAdapter, "this$0");
		List<UserDv> usersExpanded = userListAdapter.getUsersExpanded();
		// With no expanded list stored, the click changes nothing.
		if (usersExpanded != null) {
			// useExpandedList is static, so setting it affects every UserListAdapter instance, not
			// just this one.
			UserListAdapter.Companion.setUseExpandedList(false);
			userListAdapter.getUsers().clear();
			userListAdapter.getUsers().addAll(usersExpanded);
			userListAdapter.notifyDataSetChanged();
		}
	}
}
