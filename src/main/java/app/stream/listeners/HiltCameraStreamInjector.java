/*
 * Injects a CameraStreamActivity's dependencies at most once per activity instance. The activity's
 * injected flag is the shared state that guards a second run, and the generated component is cast
 * to CameraStreamComponent to reach inject.
 */
package app.stream.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;
import com.selrevel.refactor.stream.activities.Hilt_CameraStreamActivity;

/*
 * Runs Hilt injection once the activity's context is available
 * */
public class HiltCameraStreamInjector implements OnContextAvailableListener {
    public final Hilt_CameraStreamActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CameraStreamActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated context callback skips this block.
            activity.injected = true;
            ((CameraStreamComponent) activity.generatedComponent()).inject((CameraStreamActivity) activity);
        }
    }

    public HiltCameraStreamInjector(Hilt_CameraStreamActivity activity) {
        this.activity = activity;
    }
}
