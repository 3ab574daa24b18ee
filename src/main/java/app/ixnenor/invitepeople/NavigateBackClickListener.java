/*
 * Takes the invite fragment back one step by calling navigateUp on the NavController that
 * NavHostFragment finds for the fragment. No arguments are passed. navigateUp returns false when
 * there is nothing to go up to, and that result is ignored.
 */
package app.ixnenor.invitepeople;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public NavigateBackClickListener(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(inviteFriendsFragment, "$this$findNavController");
        // Throws IllegalStateException if the fragment is not hosted under a NavHostFragment.
        NavController findNavController = NavHostFragment.findNavController(inviteFriendsFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigateUp();
    }
}
