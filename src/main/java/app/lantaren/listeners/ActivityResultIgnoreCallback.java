/*
 * Handles an activity result through a shared stateless callback that only casts the result to
 * ActivityResult and checks it, so whatever the launched activity returns is discarded.
 */
package app.lantaren.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class ActivityResultIgnoreCallback implements ActivityResultCallback {
    public static final ActivityResultIgnoreCallback INSTANCE = new ActivityResultIgnoreCallback();

    public ActivityResultIgnoreCallback() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        obj = (ActivityResult) obj;
        int initTrigger = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
        a0.l.b.f.i(obj, "result");
    }
}
