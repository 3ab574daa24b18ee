/*
 * Performs dependency injection into the revenue details activity once its context becomes
 * available, guarded by the activity's injected flag.
 */
package app.revenue.ui;

import android.content.Context;

import com.selrevel.refactor.revenue.revenuedetails.Hilt_RevenueDetailsActivity;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_RevenueDetailsActivity activity;


    public HiltContextListener(Hilt_RevenueDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject only once, on the first available context
        if (!activity.injected) {
            // The flag is set before inject runs, so later callbacks skip it; the casts require
            // the component to be an ActivityInjector and the activity a RevenueDetailsActivity.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject(((RevenueDetailsActivity) activity));

        }
    }
}
