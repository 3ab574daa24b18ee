/*
 * Performs Hilt member injection for the activity the first time a context becomes available. It
 * sets the activity's injected flag before injecting, so later callbacks skip it.
 */
package app.ixnenor;

import android.content.Context;

import com.selrevel.refactor.ixnenor.IxneNorActivity;
import com.selrevel.refactor.ixnenor.Hilt_IxneNorActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class IxneNorActivityContextListener implements OnContextAvailableListener {
    public final Hilt_IxneNorActivity activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_IxneNorActivity hiltActivity = this.activity;
        // The flag check makes repeated context callbacks inject at most once per activity
        // instance.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((IxneNorActivityInjector) hiltActivity.generatedComponent()).inject((IxneNorActivity) hiltActivity);
        }
    }

    public IxneNorActivityContextListener(Hilt_IxneNorActivity activity) {
        this.activity = activity;
    }
}
