package ui.aldatro.listeners;

import app.core.session.UserSession;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.aldatro.AldaTroActivity;

import io.reactivex.functions.Consumer;

/**
 * On success, does the same as the profile update handling, then pushes the new avatar URL and a
 * changed flag to Braze.
 */
public final class AvatarSuccessConsumer implements Consumer {
    public final AldaTroActivity activity;

    public AvatarSuccessConsumer(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void accept(Object obj) {
        AldaTroActivity activity = this.activity;
        ProfileResponse response = (ProfileResponse) obj;
        if (response instanceof ProfileResponse.Success) {
            UserSession userSession = activity.getSessionManager().getUserSession();
            ProfileResponse.Success success = (ProfileResponse.Success) response;
            userSession.setProfile(success.getData());
            // The editor learns of success before any Braze call. The Braze updates therefore run
            // after the finish callback.
            AldaTroActivity.onUploadFinished$default(activity, true, null, null, 6);
            AppboyUser currentUser = (BrazeUser) Appboy.getInstance(activity.getBaseContext()).getCurrentUser();
            if (currentUser != null) {
                // Only an existing current user receives the URL. The attribute below goes through
                // the application-context instance in every success case.
                currentUser.setAvatarImageUrl(success.getData().getUser().getAvatar());
            }
            // Set to the string "1" on every successful change, not counted.
            Braze.getInstance(ApplicationState.getInstance().getApplicationContext()).mAppboyUser
                    .setCustomUserAttribute("avatar.changed", "1");
        } else if (response instanceof ProfileResponse.FileTypeError) {
            AldaTroActivity.onUploadFinished$default(activity, false, activity.getString(R.string.image_file_type_error), null, 4);
        } else if (response instanceof ProfileResponse.Error) {
            AldaTroActivity.onUploadFinished$default(activity, false, null, null, 6);
        }
    }
}
