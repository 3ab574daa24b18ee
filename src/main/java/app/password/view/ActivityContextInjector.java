/*
 * Runs member injection for the password activity once its context becomes available, casting the
 * activity's generated component to PasswordActivityComponent and injecting into the activity
 * itself.
 */
package app.password.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.password.Hilt_UpdatePasswordActivity;
import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;

public class ActivityContextInjector implements OnContextAvailableListener {
    public final Hilt_UpdatePasswordActivity activity;

    public ActivityContextInjector(Hilt_UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_UpdatePasswordActivity $this = this.activity;
        // The injected flag makes this one-shot, so a repeated context callback never injects
        // twice.
        if (!$this.injected) {
            $this.injected = true;
            ((PasswordActivityComponent) $this.generatedComponent()).inject((UpdatePasswordActivity) $this);
        }
    }
}
