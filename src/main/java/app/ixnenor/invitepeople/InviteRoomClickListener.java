/*
 * Navigates away from the invite screen, choosing the route from the room password in the
 * fragment's LantaRen view model. A blank password leads to the lantaRenWithService destination
 * with an empty Bundle. Any other password leads to lantaRenFromCamp, with haveFinishActivity set
 * to false. When the fragment has no view, for example after its view is destroyed, neither branch
 * navigates and the tap is ignored.
 */
package app.ixnenor.invitepeople;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InviteRoomClickListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public InviteRoomClickListener(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        // isBlank is also true for a password made only of whitespace, so such a password takes
        // the service route too. A password such as ab takes the camp route.
        boolean toServiceRoom = StringsKt.isBlank(inviteFriendsFragment.getLantaRenViewModel().getRoomPassword());
        View view2 = inviteFriendsFragment.getView();
        if (toServiceRoom) {
            if (view2 != null) {
                Intrinsics.checkParameterIsNotNull(view2, "$this$findNavController");
                // Navigation.findNavController throws IllegalStateException if the view is not
                // inside a NavHost.
                NavController findNavController = Navigation.findNavController(view2);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "Navigation.findNavController(this)");
                int action_inviteFriendsFragment_to_lantaRenWithServiceFragment = R.id.action_inviteFriendsFragment_to_lantaRenWithServiceFragment;
                Bundle bundle = new Bundle();
                findNavController.navigate(action_inviteFriendsFragment_to_lantaRenWithServiceFragment, bundle, null, null);
            }
        } else if (view2 != null) {
            Intrinsics.checkParameterIsNotNull(view2, "$this$findNavController");
            NavController findNavController2 = Navigation.findNavController(view2);
            Intrinsics.checkExpressionValueIsNotNull(findNavController2, "Navigation.findNavController(this)");
            int action_inviteFriendsFragment_to_lantaRenFromCamp = R.id.action_inviteFriendsFragment_to_lantaRenFromCamp;
            Bundle bundle2 = new Bundle();
            // The camp route is the only one that passes an argument.
            bundle2.putBoolean("haveFinishActivity", false);
            findNavController2.navigate(action_inviteFriendsFragment_to_lantaRenFromCamp, bundle2, null, null);
        }
    }
}
