/*
 * A click calls refresh on the revenue fragment's view model, exactly as the refresh listener
 * does.
 */
package app.revenue;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.revenue.RevenueFragment;

public final class RevenueRetryClickListener implements View.OnClickListener {
    public final RevenueFragment fragment;

    public RevenueRetryClickListener(RevenueFragment revenueFragment) {
        super();
        this.fragment = revenueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RevenueFragment revenueFragment = this.fragment;
        // A null fragment fails here with NullPointerException before the view model is reached.
        Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
        revenueFragment.getViewModel().refresh();
    }
}
