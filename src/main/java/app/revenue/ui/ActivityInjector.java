/*
 * Declares the hook that HiltContextListener calls once to populate a RevenueDetailsActivity.
 */
package app.revenue.ui;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public interface ActivityInjector {
  void inject(RevenueDetailsActivity activity);
}
