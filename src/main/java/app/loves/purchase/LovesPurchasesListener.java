package app.loves.purchase;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel$savePurchaseReceipt$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt__IndentKt;

import r.u.f0_2;

import app.di2.BillingPurchaseStore;

/**
 * Code 0 records purchases as succeeded. Any code but 1 records them as failed.
 */
public final class LovesPurchasesListener implements t.e.a.a.o {
    public final LovesFragment fragment;

    public LovesPurchasesListener(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void a(t.e.a.a.i billingResult, List list) {
        LovesFragment fragment = this.fragment;
        Log.v("TAG_INAPP", "billingResult responseCode : " + billingResult.a_4);
        int responseCode = billingResult.a_4;
        // A null list is ignored for every code, and code 1 never counts as a failure.
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // Each purchase goes to the store before onPurchaseSucceeded, and both run before
                // the receipt check.
                BillingPurchaseStore store = fragment.getViewModel();
                store.onPurchaseUpdated(purchase);
                fragment.getViewModel().onPurchaseSucceeded(purchase);
                ArrayList products = purchase.c();
                Object firstProduct = a0.f.j.x(products);
                // Heart packs get their receipt saved on the server
                if (StringsKt__IndentKt.c((CharSequence) firstProduct, "hearts", false, 2)) {
                    LovesTabViewModel model = fragment.getViewModel();
                    ArrayList products1 = purchase.c();
                    Object firstProduct1 = a0.f.j.x(products1);
                    String productId = (String) firstProduct1;
                    // Each purchase gets a fresh status holder. It is observed on the view
                    // lifecycle, so getViewLifecycleOwner throws if the view is gone.
                    f0_2 status = new f0_2<>();
                    a0.q.t.a.s.n.d1.n.B0(r.r.a.j(model), null, null,
                            new LovesTabViewModel$savePurchaseReceipt$1(model, productId, purchase, status, null), 3, null);
                    status.f(fragment.getViewLifecycleOwner(), new PendingPurchaseObserver(fragment, purchase));
                }
            }
            // This runs after the loop, so an empty successful list still requests closing when
            // closeOnPurchase is on.
            if (fragment.getArgs().closeOnPurchase) {
                fragment.closeAfterPurchase = true;
            }
        } else if (responseCode != 1 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                BillingPurchaseStore store = fragment.getViewModel();
                String debugMessage = billingResult.b_3;
                store.onPurchaseFailed(purchase, debugMessage);
            }
        }
    }
}
