/*
 * Replaces the invite fragment's UserAdapter rows with each list that LiveData emits, then stops
 * the pull-to-refresh spinner and clears the fragment's loading flag.
 */
package app.ixnenor.invitepeople;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment;

import java.util.ArrayList;

import app.databinding.DiscoverSearchBinding2;
import app.ixnenor.roomusers.UserAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class InviteListObserver implements Observer {
    public final InviteFriendsFragment fragment;

    public InviteListObserver(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onChanged(Object users) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        ArrayList userList = (ArrayList) users;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        UserAdapter adapter = inviteFriendsFragment.getAdapter();
        // Clearing first means each emission stands for the whole list, not an addition to it. A
        // null emission clears the adapter and then throws at the check below, so the adapter is
        // left empty.
        adapter.clearUsers();
        Intrinsics.checkNotNullExpressionValue(userList, "it");
        adapter.addUsers(userList);
        DiscoverSearchBinding2 binding = inviteFriendsFragment.getBinding();
        // An unset binding throws here after the adapter has already been updated, so the spinner
        // and the loading flag stay as they were.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.refresh.setRefreshing(false);
        inviteFriendsFragment.setLoading(false);
    }
}
