package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import r.u.g0;

public final class LovesFinishObserver implements g0 {
    public final LovesFragment fragment;

    public LovesFinishObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        LovesFragment fragment = this.fragment;
        // Leave the screen once a purchase asked for it
        if (fragment.closeAfterPurchase) {
            fragment.requireActivity().finish();
        }
    }
}
