/*
 * Performs member injection for the camp activity the first time a context becomes available to
 * it, guarded by the activity's injected flag so later callbacks do nothing.
 */
package camp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.ixnenor.camp.CampActivity;
import com.selrevel.refactor.ixnenor.camp.Hilt_CampActivity;

public class CampActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CampActivity activity;

    /**
     * Must be registered on the same activity it holds, since the callback ignores the context
     * passed in and acts only on the stored activity.
     */
    public CampActivityContextListener(Hilt_CampActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_CampActivity activity = this.activity;
        // The flag is set before injecting, so a second callback, even one arriving during
        // injection, skips the call and fields are injected at most once.
        if (!activity.injected) {
            activity.injected = true;
            ((CampActivityInjector) activity.generatedComponent()).injectCampActivity((CampActivity) activity);
        }
    }
}
