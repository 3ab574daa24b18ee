/*
 * Dialog button handler that shows the fragment's loading dialog, then asks the view model to
 * delete the post at the position captured when the listener was built; the which argument is
 * ignored.
 */
package app.profile;

import com.selrevel.refactor.profile.ProfileViewModelDeletePostKt;
import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePostDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;
    public final int position;

    public DeletePostDialogClickListener(ProfileFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The loading dialog is shown before deletePost is called. DeletePostObserver calls the
        // fragment's dismissDialog for both statuses it handles.
        fragment.showLoadingDialog();
        ProfileViewModel profileViewModel = fragment.getProfileViewModel();
        ProfileViewModelDeletePostKt.deletePost(profileViewModel, position);
    }
}
