/*
 * Starts the loves and subscriptions screen whenever the observed flag turns true, with the same
 * close-after-purchase and no-subscription extras as PurchaseClickListener; false does nothing.
 */
package app.plus.detail.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

public final class PurchaseNavigationObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean navigate) {
        // The Boolean is unboxed here, so a null value throws instead of being ignored.
        if (navigate) {
            Intent intent = new Intent(activity, LovesAndSubscriptionsActivity.class);
            intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true);
            intent.putExtra("NAVIGATE_SUBSCRIPTION", false);

            activity.startActivity(intent);
        }
    }

    public PurchaseNavigationObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
