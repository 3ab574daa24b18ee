/*
 * Starts a fresh invite search for each search-text emission. It first sets emptyResult to false,
 * then asks the view model for page 1 of results for the current input text with the fragment's
 * search id. The emitted value itself is ignored; the text is read again from the binding.
 */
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

    public final void accept(Object obj) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        // Resetting before getData means a true value left over from an earlier query is not kept
        // while the new request runs.
        inviteFriendsFragment.getInviteViewModel().getEmptyResult().setValue(Boolean.FALSE);
        InviteFriendsViewModel model = inviteFriendsFragment.getInviteViewModel();
        DiscoverSearchBinding2 binding = inviteFriendsFragment.getBinding();
        // An unset binding throws here, after emptyResult is already false but before any request
        // is made.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        model.getData(binding.input.getText().toString(), true, inviteFriendsFragment.getSearchId(), 1);
    }
}
