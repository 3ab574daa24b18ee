/*
 * Runs member injection for the hashtag explorer activity when its context becomes available, by
 * casting the activity's generated component to HashtagInjector. The injected flag on the activity
 * turns every later callback into a no-op.
 */
package app.hashtag;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.hashtag.HashtagExplorerActivity;
import com.selrevel.refactor.hashtag.Hilt_HashtagExplorerActivity;

public class HashtagActivityContextListener implements OnContextAvailableListener {
    public final Hilt_HashtagExplorerActivity activity;

    public HashtagActivityContextListener(Hilt_HashtagExplorerActivity hilt_HashtagExplorerActivity) {
        this.activity = hilt_HashtagExplorerActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_HashtagExplorerActivity hilt_HashtagExplorerActivity = this.activity;
        // Inject only once
        if (!hilt_HashtagExplorerActivity.injected) {
            // The flag is set before the inject call, so even if injection throws, a later
            // callback will not try again.
            hilt_HashtagExplorerActivity.injected = true;
            ((HashtagInjector) hilt_HashtagExplorerActivity.generatedComponent()).injectHashtagExplorer((HashtagExplorerActivity) hilt_HashtagExplorerActivity);
        }
    }
}
