/*
 * A stateless activity-result callback exposed as one shared instance. It casts each delivered
 * object to ActivityResult and reads its result code.
 */
package app.ixnenor.reactions.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.ixnenor.reactions.ReactionsBottomSheet;

public final class ActivityResultHandler implements ActivityResultCallback {
    public static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

    @Override
    public final void onActivityResult(Object obj) {
        // The cast throws ClassCastException if the launcher delivers any other result type.
        ActivityResult result = (ActivityResult) obj;
        int flag = ReactionsBottomSheet.initialFlag;
        int resultCode = result.mResultCode;
    }
}
