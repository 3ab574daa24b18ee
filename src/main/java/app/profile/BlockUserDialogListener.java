/*
 * Dialog button handler that blocks the user shown on the profile by calling blockUser with the
 * fragment's ProfileViewModel.
 */
package app.profile;

import com.selrevel.refactor.profile.ProfileViewModelBlockUserKt;
import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

public final class BlockUserDialogListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;

    public BlockUserDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, and the view model is looked up from the
        // fragment on each click.
        ProfileViewModel model = fragment.getProfileViewModel();
        // Launches the block-user coroutine in the view model's scope.
        ProfileViewModelBlockUserKt.blockUser(model);
    }
}
