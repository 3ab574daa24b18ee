/*
 * Writes the view model's total balance, prefixed with a dollar sign, into the total amount text
 * view whenever the observed balance changes.
 */
package app.revenue.ui;

import android.widget.TextView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

public final class TotalAmountObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public TotalAmountObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object totalBalance) {
        RevenueDetailsActivity activity = this.activity;
        TextView totalAmount = activity.binding.totalAmount;
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        // The value is read from getTotalBalance, not from the argument; "%.2f" gives two
        // decimals, so 7.5 shows as "$7.50", with the default locale's decimal separator.
        String formatted = String.format("%.2f", activity.getViewModel().getTotalBalance().getValue());
        totalAmount.setText(builder.append(formatted).toString());
    }
}
