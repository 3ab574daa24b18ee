package app.loves.purchase;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment$consumePurchase$1;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel;

import r.u.g0;

import app.dialog.Dialogs;

/**
 * Reacts to the receipt-save status of the one purchase captured at construction.
 */
public final class PendingPurchaseObserver implements g0 {
    public final LovesFragment fragment;
    public final Purchase purchase;

    public PendingPurchaseObserver(LovesFragment fragment, Purchase purchase) {this.fragment = fragment;
        this.purchase = purchase;}

    @Override
    public final void onChanged(Object o) {
        LovesFragment fragment = this.fragment;
        Purchase purchase = this.purchase;
        LovesTabViewModel.PurchaseStatus status = (LovesTabViewModel.PurchaseStatus) o;
        // The consume call is launched on every emission, whatever the status, and before the
        // dialog check.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(fragment.getViewModel()), null, null,
                new LovesFragment$consumePurchase$1(purchase, fragment, null), 3, null);
        // A null status maps to -1, so it never shows the dialog. Only the status mapped to 1
        // does.
        if ((status == null ? -1
                : LovesFragment.WhenMappings.$SwitchMap$com$selrevel$refactor$lovesandsubscriptions$lovestab$LovesTabViewModel$PurchaseStatus[status.ordinal()])
                == 1) {
            // Tell the user the purchase is still pending
            Dialogs.Companion companion = Dialogs.Companion;
            FragmentActivity activity = fragment.requireActivity();
            String title = fragment.getResources().getString(R.string.pending_title);
            String message = fragment.getResources().getString(R.string.pending_message);
            Dialogs.Companion.createDialog$default(companion, activity, title, message, null, 8).show();
        }
    }
}
