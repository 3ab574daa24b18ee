/*
 * Injects the revenue payout activity's fields once, when its context becomes available, by
 * casting the activity's generated component to RevenuePayoutInjector.
 */
package app.revenue.payout.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.revenue.revenuepayout.Hilt_RevenuePayoutActivity;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_RevenuePayoutActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_RevenuePayoutActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            // The flag is set before inject runs, so a later context callback never injects again,
            // even after an inject that threw.
            activity.injected = true;
            ((RevenuePayoutInjector) activity.generatedComponent()).inject((RevenuePayoutActivity) activity);
        }
    }

    public ContextAvailableListener(Hilt_RevenuePayoutActivity hilt_RevenuePayoutActivity) {
        this.activity = hilt_RevenuePayoutActivity;
    }
}
