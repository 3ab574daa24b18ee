/*
 * Injects the share activity's dependencies the first time its context becomes available. A flag
 * on the activity keeps later callbacks from injecting again.
 */
package app.share.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.share.Hilt_ShareActivity;
import com.selrevel.refactor.selrevel.share.ShareActivity;

public class HiltShareActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ShareActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ShareActivity hiltShareActivity = this.activity;
        // Injects the activity once, on the first available context
        if (!hiltShareActivity.injected) {
            // The flag is set before inject is called. The generated component must implement
            // ShareActivityInjector and the activity must be a ShareActivity, or the casts throw
            // ClassCastException.
            hiltShareActivity.injected = true;
            ((ShareActivityInjector) hiltShareActivity.generatedComponent()).inject((ShareActivity) hiltShareActivity);
        }
    }

    public HiltShareActivityContextListener(Hilt_ShareActivity hiltShareActivity) {
        this.activity = hiltShareActivity;
    }
}
