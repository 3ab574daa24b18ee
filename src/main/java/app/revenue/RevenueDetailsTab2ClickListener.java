/*
 * A click opens RevenueDetailsActivity from the revenue fragment and passes the string "2" under
 * the key tab for that activity to read.
 */
package app.revenue;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.revenue.RevenueFragment;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class RevenueDetailsTab2ClickListener implements View.OnClickListener {
    public final RevenueFragment fragment;

    public RevenueDetailsTab2ClickListener(RevenueFragment revenueFragment) {
        super();
        this.fragment = revenueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RevenueFragment revenueFragment = this.fragment;
        Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
        // The fragment's host activity is the Intent's context, so the fragment must be attached
        // for getActivity to supply one.
        Intent intent = new Intent(revenueFragment.getActivity(), RevenueDetailsActivity.class);
        // The value is a String, not an int, so the receiver has to read it with getStringExtra.
        intent.putExtra("tab", "2");
        revenueFragment.startActivity(intent);
    }
}
