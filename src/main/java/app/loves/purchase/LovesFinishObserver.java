/*
 * Finishes the hosting activity on any change of the observed string, but only while the
 * fragment's close-after-purchase flag is set; the string value is ignored.
 */
package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import androidx.lifecycle.Observer;

public final class LovesFinishObserver implements Observer<String> {
    public final LovesFragment fragment;

    public LovesFinishObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(String lovesCount) {
        LovesFragment fragment = this.fragment;
        if (fragment.getCloseAfterPurchase()) {
            fragment.requireActivity().finish();
        }
    }
}
