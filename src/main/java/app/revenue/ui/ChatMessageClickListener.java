/*
 * Toggles the "chat_message" type filter: clicking selects that type, and clicking again while it
 * is selected clears the type filter.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public ChatMessageClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // A null or different selection leads to selectType; only an exact match with
        // "chat_message" clears it.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "chat_message")) {
            activity.selectType("chat_message");
        } else {
            activity.clearType();
        }
    }
}
