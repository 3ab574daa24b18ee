/*
 * Injects a direct-message activity once its context becomes available, by handing it to the
 * DirectMessageInjector obtained from the activity's generatedComponent().
 */
package app.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.chat.DirectMessageActivity;
import com.selrevel.chat.Hilt_DirectMessageActivity;

public class DirectMessageContextListener implements OnContextAvailableListener {
    public final Hilt_DirectMessageActivity activity;

    public DirectMessageContextListener(Hilt_DirectMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_DirectMessageActivity activity = this.activity;
        // Inject the activity only once.
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback skips the injection; the
            // activity must also be a DirectMessageActivity or the cast fails.
            activity.injected = true;
            ((DirectMessageInjector) activity.generatedComponent()).injectDirectMessageActivity((DirectMessageActivity) activity);
        }
    }
}
