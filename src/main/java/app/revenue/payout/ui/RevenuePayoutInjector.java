/*
 * Type that the payout activity's generated component is cast to, exposing inject.
 */
package app.revenue.payout.ui;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

public interface RevenuePayoutInjector {
    void inject(RevenuePayoutActivity revenuePayoutActivity);
}
