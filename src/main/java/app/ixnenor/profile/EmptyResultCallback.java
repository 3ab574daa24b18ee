/*
 * Shared ActivityResultCallback singleton that takes an activity result and reads its result code
 * without acting on it.
 */
package app.ixnenor.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

public final class EmptyResultCallback implements ActivityResultCallback {

    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public final void onActivityResult(final Object obj) {
        // The cast assumes the launcher delivers an ActivityResult; any other type throws
        // ClassCastException.
        final ActivityResult activityResult = (ActivityResult) obj;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        final int resultCode = activityResult.getResultCode();
    }
}
