package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

public final class ProfileTabClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileTabClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Reads fragment.getUserId() at click time, so a userId changed after setup is the one used.
        fragment.showSubscribeDialog(fragment.getUserId());
    }
}
