package app.profile;

import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;
import com.selrevel.refactor.profile.ProfileViewModel$blockUser$1;

public final class BlockUserDialogListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;

    public BlockUserDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs on any button press because which is ignored. Attach it only to the button that
        // confirms blocking.
        ProfileViewModel model = fragment.getViewModel();
        // Launches the block-user coroutine in the view model's scope.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(model), null, null, new ProfileViewModel$blockUser$1(model, null), 3, null);
    }
}
