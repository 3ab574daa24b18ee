/*
 * Handles purchase updates from the billing client for the loves fragment. With response code 0
 * and a non-null list, each purchase is reported to the view model as a success, and a purchase
 * whose first product id contains "hearts" gets its receipt saved, with a PendingPurchaseObserver
 * watching a new status LiveData. Afterwards, the fragment's close flag is set to true if the view
 * model asks for closing after purchase. Any other code except 1, user cancellation in
 * BillingResponseCode, reports each purchase as a failure with the debug message; code 1 or a null
 * list does nothing.
 */
package app.loves.purchase;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.di2.BillingPurchaseStore;

public final class LovesPurchasesListener implements PurchasesUpdatedListener {
    public final LovesFragment fragment;

    public LovesPurchasesListener(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        LovesFragment fragment = this.fragment;
        Log.v("TAG_INAPP", "billingResult responseCode : " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                // Each purchase goes to the store before the receipt check.
                BillingPurchaseStore store = fragment.getLovesTabViewModel();
                store.reportPurchaseSuccess(purchase);
                String productId = purchase.getProducts().get(0);
                // Heart packs get their receipt saved on the server
                if (productId.contains("hearts")) {
                    LovesTabViewModel model = fragment.getLovesTabViewModel();
                    MutableLiveData<LovesTabViewModel.PurchaseStatus> status = new MutableLiveData<>();
                    model.savePurchaseReceipt(productId, purchase, status);
                    // Bound to the view lifecycle owner, so the observer stops receiving once the
                    // fragment's view is destroyed.
                    status.observe(fragment.getViewLifecycleOwner(), new PendingPurchaseObserver(fragment, purchase));
                }
            }
            // This runs after the loop, so an empty successful list still requests closing when
            // the activity was opened to close after a purchase.
            if (fragment.getLovesAndSubsViewModel().getCloseActivityAfterPurchase()) {
                fragment.setCloseAfterPurchase(true);
            }
        } else if (responseCode != 1 && list != null) {
            for (Purchase purchase : list) {
                BillingPurchaseStore store = fragment.getLovesTabViewModel();
                String debugMessage = billingResult.getDebugMessage();
                store.reportPurchaseFailure(purchase, debugMessage);
            }
        }
    }
}
