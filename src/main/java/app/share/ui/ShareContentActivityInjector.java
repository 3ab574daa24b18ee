/*
 * Injects a ShareContentActivity when its context becomes available. The activity's injected flag
 * turns repeat callbacks into no-ops, and the generated component is cast to
 * ShareContentActivityInjectorComponent so that inject can be called on it.
 */
package app.share.ui;

import android.content.Context;

import com.selrevel.refactor.selrevel.share.Hilt_ShareContentActivity;
import com.selrevel.refactor.selrevel.share.ShareContentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ShareContentActivityInjector implements OnContextAvailableListener {
    public final Hilt_ShareContentActivity activity;

    public ShareContentActivityInjector(Hilt_ShareContentActivity hilt_ShareContentActivity) {
        this.activity = hilt_ShareContentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ShareContentActivity hilt_ShareContentActivity = this.activity;
        if (!hilt_ShareContentActivity.injected) {
            // The flag is set before injecting, so a later callback on the same activity skips a
            // second inject.
            hilt_ShareContentActivity.injected = true;
            ((ShareContentActivityInjectorComponent) hilt_ShareContentActivity.generatedComponent())
                    .inject((ShareContentActivity) hilt_ShareContentActivity);
        }
    }
}
