/*
 * Injects a LandingStreamActivity's dependencies at most once per activity instance. The
 * activity's injected flag is the shared state that guards a second run, and the generated
 * component is cast to LandingStreamComponent to reach inject.
 */
package app.stream.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.stream.activities.Hilt_LandingStreamActivity;
import com.selrevel.refactor.stream.activities.LandingStreamActivity;

/*
 * Runs Hilt injection once the activity's context is available
 * */
public class HiltLandingStreamInjector implements OnContextAvailableListener {
    public final Hilt_LandingStreamActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_LandingStreamActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated context callback skips this block.
            activity.injected = true;
            ((LandingStreamComponent) activity.generatedComponent()).inject((LandingStreamActivity) activity);
        }
    }

    public HiltLandingStreamInjector(Hilt_LandingStreamActivity activity) {
        this.activity = activity;
    }
}
