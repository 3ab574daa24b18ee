package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import androidx.lifecycle.Observer;

public final class AlertDialogObserver implements Observer<Boolean> {
    public final LovesFragment fragment;

    public AlertDialogObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Boolean show) {
        // Shows the fragment's loading dialog while the view model is loading, and dismisses it
        // after.
        if (show) {
            fragment.getLoadingDialog().show();
        } else {
            fragment.getLoadingDialog().dismiss();
        }
    }
}
