/*
 * Reacts to observed purchase data by setting up Play Billing for the loves fragment. Each change
 * gives the fragment a new LovesPurchasesListener, builds a BillingClient from the application's
 * base context with pending purchases enabled, stores the client on the fragment, and starts its
 * connection with a PurchaseQueryListener that carries the list.
 */
package app.loves.purchase;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.selrevel.datasource.api.data.purchases.PurchaseData;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

public final class BillingSetupObserver implements Observer<ArrayList<PurchaseData>> {
    public final LovesFragment fragment;

    public BillingSetupObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(ArrayList<PurchaseData> list) {
        LovesFragment fragment = this.fragment;
        // The listener must be stored first, because the builder below reads it back through
        // getPurchaseListener.
        fragment.setPurchaseListener(new LovesPurchasesListener(fragment));
        BillingClient billingClient = BillingClient.newBuilder(ApplicationState.getInstance().getBaseContext())
                .setListener(fragment.getPurchaseListener())
                .enablePendingPurchases()
                .build();
        fragment.setBillingClient(billingClient);
        billingClient.startConnection(new PurchaseQueryListener(list, fragment));
    }
}
