/*
 * Pushes the view model's current detail list into the activity's list adapter whenever the
 * observed value changes; the value itself is ignored.
 */
package app.revenue.ui;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

public final class AdapterListObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public AdapterListObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object isFinished) {
        RevenueDetailsActivity activity = this.activity;
        ListAdapter adapter = activity.adapter;
        // toMutableList builds a new list, so submitList gets a fresh instance to diff against the
        // list it already holds.
        adapter.submitList(kotlin.collections.CollectionsKt.toMutableList(activity.getViewModel().getDetails()));
    }
}
