/*
 * Opens the payout screen on click by starting RevenuePayoutActivity from the held fragment's
 * activity. Unlike the details listener, it adds no extras to the Intent.
 */
package app.revenue;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.revenue.RevenueFragment;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayoutClickListener implements View.OnClickListener {
    public final RevenueFragment fragment;

    public PayoutClickListener(RevenueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RevenueFragment revenueFragment = this.fragment;
        // A null fragment throws here, before the Intent is created.
        Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
        revenueFragment.startActivity(new Intent(revenueFragment.getActivity(), RevenuePayoutActivity.class));
    }
}
