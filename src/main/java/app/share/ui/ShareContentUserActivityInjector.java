/*
 * Injects a ShareContentUserActivity once its context becomes available, at most once per activity
 * because of its injected flag. The generated component is cast to ShareContentCallback, and the
 * activity is passed to its onUserActivity method.
 */
package app.share.ui;

import android.content.Context;

import com.selrevel.refactor.selrevel.share.Hilt_ShareContentUserActivity;
import com.selrevel.refactor.selrevel.share.ShareContentUserActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ShareContentUserActivityInjector implements OnContextAvailableListener {
    public final Hilt_ShareContentUserActivity activity;

    public ShareContentUserActivityInjector(Hilt_ShareContentUserActivity hilt_ShareContentUserActivity) {
        this.activity = hilt_ShareContentUserActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ShareContentUserActivity hilt_ShareContentUserActivity = this.activity;
        if (!hilt_ShareContentUserActivity.injected) {
            // The flag is set before the call, so later context callbacks on the same activity do
            // nothing.
            hilt_ShareContentUserActivity.injected = true;
            ((ShareContentCallback) hilt_ShareContentUserActivity.generatedComponent())
                    .onUserActivity((ShareContentUserActivity) hilt_ShareContentUserActivity);
        }
    }
}
