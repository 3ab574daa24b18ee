/*
 * Reacts to the status of the saved receipt for one purchase. Every emitted status, null included,
 * first has the fragment consume the purchase; a PENDING status then also shows an info dialog
 * built from the pending title and message strings, with null as the last argument.
 */
package app.loves.purchase;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;

public final class PendingPurchaseObserver implements Observer<LovesTabViewModel.PurchaseStatus> {
    public final LovesFragment fragment;
    public final Purchase purchase;

    public PendingPurchaseObserver(LovesFragment fragment, Purchase purchase) {this.fragment = fragment;
        this.purchase = purchase;}

    @Override
    public final void onChanged(LovesTabViewModel.PurchaseStatus status) {
        LovesFragment fragment = this.fragment;
        Purchase purchase = this.purchase;
        // Consumption comes before the status check, so it runs once per emitted value, pending
        // ones too.
        fragment.consumePurchase(purchase);
        // Only a pending status shows the dialog; a null status never does.
        if (status == LovesTabViewModel.PurchaseStatus.PENDING) {
            // Tell the user the purchase is still pending
            FragmentActivity activity = fragment.requireActivity();
            String title = fragment.getResources().getString(R.string.pending_title);
            String message = fragment.getResources().getString(R.string.pending_message);
            Dialogs.DialogFactory.showInfoDialog(activity, title, message, null);
        }
    }
}
