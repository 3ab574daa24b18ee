/*
 * Injects the blocked-users activity once its context becomes available. The injected flag makes
 * the injection run a single time per activity, even if this callback fires again. The activity's
 * component is cast to BlockedUsersInjector, which takes the activity as a BlockedUsersActivity.
 */
package app.blockedusers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity;
import com.selrevel.refactor.selrevel.blockedusers.Hilt_BlockedUsersActivity;

public class BlockedUsersContextListener implements OnContextAvailableListener {
    public final Hilt_BlockedUsersActivity activity;

    public BlockedUsersContextListener(Hilt_BlockedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_BlockedUsersActivity blockedUsersActivity = this.activity;
        // The flag is set before injecting, so a second call skips injection even if the first one
        // is still running.
        if(!blockedUsersActivity.injected) {
            blockedUsersActivity.injected = true;
            ((BlockedUsersInjector) blockedUsersActivity.generatedComponent()).injectBlockedUsersActivity((BlockedUsersActivity) blockedUsersActivity);
        }
    }
}
