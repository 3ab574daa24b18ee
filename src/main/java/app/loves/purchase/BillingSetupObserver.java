package app.loves.purchase;

import android.content.Context;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

/**
 * Creates the billing client when setup data arrives and passes the emitted list on to
 * BillingConnectionListener.
 */
public final class BillingSetupObserver implements g0 {
    public final LovesFragment fragment;

    public BillingSetupObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        LovesFragment fragment = this.fragment;
        ArrayList list = (ArrayList) o;
        // The purchases listener must exist before the client, because the client takes it at
        // construction.
        fragment.purchasesUpdatedListener = new LovesPurchasesListener(fragment);
        Context baseContext = ApplicationState.getInstance().getBaseContext();
        t.e.a.a.o listener = fragment.purchasesUpdatedListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchasesUpdatedListener");
            throw null;
        }
        if (baseContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Billing client with pending purchases enabled
        t.e.a.a.d billingClient = new t.e.a.a.d(true, baseContext, listener);
        // The client is stored on the fragment before e is called on it.
        fragment.billingClient = billingClient;
        billingClient.e(new BillingConnectionListener(list, fragment));
    }
}
