/*
 * Runs member injection for the subscription activity once its context becomes available, using
 * the activity's generated component. The component is cast to SubscribeToUserComponent and the
 * activity to SubscribeToUserActivity, so both casts must hold.
 */
package app.subscribe;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.subscriptions.Hilt_SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

public class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_SubscribeToUserActivity activity;

    public HiltContextListener(Hilt_SubscribeToUserActivity hilt_SubscribeToUserActivity) {
        this.activity = hilt_SubscribeToUserActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SubscribeToUserActivity hilt_SubscribeToUserActivity = this.activity;
        // The injected flag makes repeated context callbacks inject only once. The flag is set
        // before inject runs.
        if (!hilt_SubscribeToUserActivity.injected) {
            hilt_SubscribeToUserActivity.injected = true;
            ((SubscribeToUserComponent) hilt_SubscribeToUserActivity.generatedComponent()).inject((SubscribeToUserActivity) hilt_SubscribeToUserActivity);
        }
    }
}
