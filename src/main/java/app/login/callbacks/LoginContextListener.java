/*
 * Runs dependency injection for a LoginActivity when its context becomes available, casting the
 * activity's generated component to LoginActivityInjector and passing it the activity.
 */
package app.login.callbacks;

import android.content.Context;

import com.selrevel.refactor.selrevel.login.Hilt_LoginActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that injects the activity once, when its context becomes available.
 */
public class LoginContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginContextListener(Hilt_LoginActivity hilt_LoginActivity) {
        this.activity = hilt_LoginActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later callbacks on the same activity skip
        // injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((LoginActivityInjector) this.activity.generatedComponent()).inject((LoginActivity) this.activity);
        }
    }
}
