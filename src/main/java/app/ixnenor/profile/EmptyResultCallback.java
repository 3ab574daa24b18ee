package app.ixnenor.profile;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

/**
 * Shared activity-result callback. It reads the result code and takes no further action for any
 * result.
 */
public final class EmptyResultCallback implements r.a.n.a {

    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public final void a(final Object obj) {
        final ActivityResult activityResult = (ActivityResult) obj;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        final int resultCode = activityResult.getResultCode();
    }
}
