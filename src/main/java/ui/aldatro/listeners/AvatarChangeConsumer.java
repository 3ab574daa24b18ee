/*
 * Turns the result of an avatar change into updates and an upload callback on AldaTroActivity. On
 * an IxneNorUser the avatar goes to the Braze current user first, then to the session manager, and
 * only then is success reported.
 */
package ui.aldatro.listeners;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.braze.BrazeUser;
import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.ui.aldatro.AldaTroActivity;

import io.reactivex.functions.Consumer;

/**
 * A IxneNorUser counts as a successful avatar change, and the two profile error types count as
 * failures. Any other object is ignored without a callback.
 */
public final class AvatarChangeConsumer implements Consumer {
    public final AldaTroActivity activity;

    public AvatarChangeConsumer(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void accept(Object value) {
        AldaTroActivity activity = this.activity;
        if (value instanceof IxneNorUser) {
            AppboyUser currentUser = (BrazeUser) Appboy.getInstance(activity.getBaseContext()).getCurrentUser();
            // getCurrentUser can return null, and then only the Braze update is skipped; the
            // session update and the success callback below still run.
            if (currentUser != null) {
                AgoraUser user = ((IxneNorUser) value).getUser();
                currentUser.setAvatarImageUrl(user != null ? user.getAvatar() : null);
            }
            AgoraUser user = ((IxneNorUser) value).getUser();
            // A missing user yields a null avatar, which is still passed on to updateAvatar.
            String avatar = user != null ? user.getAvatar() : null;
            activity.getSessionManager().updateAvatar(avatar);
            activity.onUploadFinished(true);
        } else if (value instanceof ProfileResponse.FileTypeError) {
            activity.onUploadFinished(false, activity.getString(R.string.image_file_type_error));
        } else if (value instanceof ProfileResponse.Error) {
            activity.onUploadFinished(false);
        }
    }
}
