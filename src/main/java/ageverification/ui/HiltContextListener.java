/*
 * Runs dependency injection for AgeVerificationActivity when the activity's context becomes
 * available. The injected flag on the Hilt_ base is set before inject runs, so later context
 * callbacks on the same activity skip injection.
 */
package ageverification.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.ageverification.Hilt_AgeVerificationActivity;

public class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_AgeVerificationActivity activity;

    public HiltContextListener(Hilt_AgeVerificationActivity hilt_AgeVerificationActivity) {
        this.activity = hilt_AgeVerificationActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_AgeVerificationActivity hilt_AgeVerificationActivity = this.activity;
        if (!hilt_AgeVerificationActivity.injected) {
            // Both casts throw ClassCastException if the component is not an ActivityInjector or
            // the activity is not an AgeVerificationActivity.
            hilt_AgeVerificationActivity.injected = true;
            ((ActivityInjector) hilt_AgeVerificationActivity.generatedComponent()).inject((AgeVerificationActivity) hilt_AgeVerificationActivity);
        }
    }
}
