/*
 * An RxJava consumer that ignores the emitted value and runs the invite search again using the
 * current text of the fragment's search input.
 */
package app.camp.invite.callbacks;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;

public final class InviteSearchConsumer implements io.reactivex.functions.Consumer {
    public final /* synthetic */ InviteCampFragment fragment;

    public InviteSearchConsumer(InviteCampFragment inviteCampFragment) {
        this.fragment = inviteCampFragment;
    }

    @Override
    public final void accept(Object o) {
        InviteCampFragment inviteCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteCampFragment, "this$0");
        InviteFriendsViewModel inviteViewModel = inviteCampFragment.getInviteViewModel();
        String searchTerm = inviteCampFragment.getBinding().contentState.searchInput.getText().toString();
        // The text is read when the value is emitted, so the latest typed input is used; the other
        // arguments are always true, null and 0.
        inviteViewModel.getData(searchTerm, true, null, 0);
    }
}
