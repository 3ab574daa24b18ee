/*
 * Opens the loves and subscriptions screen on click, asking it through extras to close after a
 * purchase and not to jump to subscriptions; PurchaseNavigationObserver builds the same intent.
 */
package app.plus.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LovesAndSubscriptionsActivity.class);
        intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true);
        intent.putExtra("NAVIGATE_SUBSCRIPTION", false);

        activity.startActivity(intent);
    }

    public PurchaseClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
