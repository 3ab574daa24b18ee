/*
 * Runs field injection for the detail activity once a context becomes available. The listener
 * keeps the activity, checks its injected flag, and on the first callback casts the generated
 * component to DetailActivityComponent and injects the activity.
 */
package app.plus.detail.listeners;

import android.content.Context;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.refactor.fanbaseplusdetail.view.Hilt_GalreBexDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_GalreBexDetailActivity activity;

    @Override
    public void onContextAvailable(final Context context) {
        Hilt_GalreBexDetailActivity activity = this.activity;
        // Inject only once, on the first available context
        if (!activity.injected) {
            // The flag is set before inject runs, so later context callbacks skip injection even
            // if this call throws.
            activity.injected = true;
            ((DetailActivityComponent) activity.generatedComponent()).inject((GalreBexDetailActivity) activity);
        }
    }

    public ActivityContextListener(Hilt_GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
