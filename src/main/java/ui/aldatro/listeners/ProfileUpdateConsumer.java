/*
 * Maps a ProfileResponse from a profile update onto AldaTroActivity. Success saves the returned
 * user in the session manager before reporting success, FileTypeError reports failure with the
 * image file-type message, and Error reports plain failure.
 */
package ui.aldatro.listeners;

import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.ui.aldatro.AldaTroActivity;

import io.reactivex.functions.Consumer;

public final class ProfileUpdateConsumer implements Consumer {
    public final AldaTroActivity activity;

    public ProfileUpdateConsumer(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void accept(Object value) {
        AldaTroActivity activity = this.activity;
        // A value of another type throws ClassCastException, and a ProfileResponse matching none
        // of the three checks produces no callback.
        ProfileResponse response = (ProfileResponse) value;
        if (response instanceof ProfileResponse.Success) {
            activity.getSessionManager().setUser(((ProfileResponse.Success) response).getData());
            activity.onUploadFinished(true);
        } else if (response instanceof ProfileResponse.FileTypeError) {
            activity.onUploadFinished(false, activity.getString(R.string.image_file_type_error));
        } else if (response instanceof ProfileResponse.Error) {
            activity.onUploadFinished(false);
        }
    }
}
