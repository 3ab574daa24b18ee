package app.ixnenor.invitepeople;

import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;

import io.reactivex.functions.Consumer;

import app.databinding.DiscoverSearchBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextConsumer implements Consumer {
    public final InviteFriendsFragment fragment;

    public SearchTextConsumer(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    /**
     * The emitted value is ignored, and the query is read from searchInput when this runs.
     * emptyResult receives FALSE before getData runs with the query, true and the search id.
     */
    public final void accept(Object obj) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        int i = InviteFriendsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        inviteFriendsFragment.getInviteViewModel().emptyResult.j(Boolean.FALSE);
        InviteFriendsViewModel model = inviteFriendsFragment.getInviteViewModel();
        DiscoverSearchBinding2 binding = inviteFriendsFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InviteFriendsViewModel.getData$default(model, binding.searchInput.getText().toString(), true, inviteFriendsFragment.getSearchId(), 0, 8);
    }
}
