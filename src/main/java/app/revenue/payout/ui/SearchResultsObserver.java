/*
 * Refreshes the payout list whenever the observed value changes. It ignores the value and reads
 * the payouts from the activity's view model.
 */
package app.revenue.payout.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

public final class SearchResultsObserver implements Observer {
    public final RevenuePayoutActivity activity;

    public SearchResultsObserver(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final void onChanged(Object hasError) {
        ListAdapter adapter = this.activity.adapter;
        // toMutableList gives ListAdapter a new list each time, because resubmitting the same
        // instance is skipped by its diffing.
        adapter.submitList(kotlin.collections.CollectionsKt.toMutableList(this.activity.getViewModel().getPayouts()));
    }
}
