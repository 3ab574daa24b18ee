/*
 * Injects dependencies into the username-update activity the first time a context becomes
 * available, by casting its generated component to UpdateUsernameInjector.
 */
package app.username.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.username.Hilt_UpdateUsernameActivity;
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;

public class UpdateUsernameContextListener implements OnContextAvailableListener {

    public final Hilt_UpdateUsernameActivity activity;

    public UpdateUsernameContextListener(Hilt_UpdateUsernameActivity hiltUpdateUsernameActivity) {
        this.activity = hiltUpdateUsernameActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Marking the activity as injected first means any later context callback finds the
            // flag set and leaves its fields as already injected.
            activity.injected = true;
            ((UpdateUsernameInjector) activity.generatedComponent()).injectUpdateUsernameActivity((UpdateUsernameActivity) activity);
        }
    }

}
