/*
 * Retry button handler for the profile screen: each tap asks the view model to fetch the user's
 * resources again through getUserResources.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

public final class ProfileRetryClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileRetryClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getProfileViewModel().getUserResources();
    }
}
