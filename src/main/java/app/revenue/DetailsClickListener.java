/*
 * Opens the revenue details screen on click. It builds an Intent for RevenueDetailsActivity from
 * the held fragment's activity and adds a "tab" extra.
 */
package app.revenue;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.revenue.RevenueFragment;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsClickListener implements View.OnClickListener {
    public final RevenueFragment fragment;

    public DetailsClickListener(RevenueFragment revenueFragment) {
        this.fragment = revenueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RevenueFragment this$0 = this.fragment;
        // A null fragment throws here, before any Intent is built.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.getActivity(), RevenueDetailsActivity.class);
        // The tab is passed as the String "0", not an int, so it has to be read back as a string
        // extra.
        intent.putExtra("tab", "0");
        this$0.startActivity(intent);
    }
}
