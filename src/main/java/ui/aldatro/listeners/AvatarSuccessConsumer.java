/*
 * Handles a ProfileResponse from an avatar upload on AldaTroActivity. A Success stores the
 * returned user in the session, reports success, copies the avatar URL to the Braze current user
 * and sets the custom attribute "avatar.changed" to "1". The two error types report failure, the
 * file-type one with its own message.
 */
package ui.aldatro.listeners;

import app.messaging.AppPreferences;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.aldatro.AldaTroActivity;

import io.reactivex.functions.Consumer;

public final class AvatarSuccessConsumer implements Consumer {
    public final AldaTroActivity activity;

    public AvatarSuccessConsumer(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void accept(Object value) {
        AldaTroActivity activity = this.activity;
        // Any value that is not a ProfileResponse throws ClassCastException here, and a response
        // of another subtype falls through with no callback.
        ProfileResponse response = (ProfileResponse) value;
        if (response instanceof ProfileResponse.Success) {
            AppPreferences userSession = activity.getSessionManager();
            ProfileResponse.Success success = (ProfileResponse.Success) response;
            userSession.setUser(success.getData());
            activity.onUploadFinished(true);
            AppboyUser currentUser = (BrazeUser) Appboy.getInstance(activity.getBaseContext()).getCurrentUser();
            // With no current Braze user the avatar URL is skipped, but the custom attribute below
            // is still set.
            if (currentUser != null) {
                currentUser.setAvatarImageUrl(success.getData().getAttributes().getAvatar());
            }
            Braze.getInstance(ApplicationState.getInstance().getApplicationContext()).mAppboyUser
                    .setCustomUserAttribute("avatar.changed", "1");
        } else if (response instanceof ProfileResponse.FileTypeError) {
            activity.onUploadFinished(false, activity.getString(R.string.image_file_type_error));
        } else if (response instanceof ProfileResponse.Error) {
            activity.onUploadFinished(false);
        }
    }
}
