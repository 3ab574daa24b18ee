/*
 * Observes a loading flag. While it is true, a progress dialog is shown and stored on the
 * fragment; when it turns false, that stored dialog is dismissed.
 */
package app.player.ui;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import app.dialog.Dialogs;

import androidx.lifecycle.Observer;

public final class SearchPostLoadingObserver implements Observer {
    public final SearchPostFragment fragment;

    public SearchPostLoadingObserver(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The raw Observer receives Object, so the value is cast. A null value matches neither
        // branch and is ignored.
        Boolean loading = (Boolean) value;
        if (Boolean.TRUE.equals(loading)) {
                        FragmentActivity activity = fragment.requireActivity();
            // The dialog shows the localized loading text and an empty second text.
            // requireActivity throws if the fragment is not attached.
            fragment.setLoadingDialog(Dialogs.DialogFactory.showProgressDialog(activity, fragment.getResources().getText(R.string.loading).toString(), ""));
        } else if (Boolean.FALSE.equals(loading)) {
            androidx.appcompat.app.AlertDialog loadingDialog = fragment.getLoadingDialog();
            // A false value before any dialog was stored finds null and leaves nothing to dismiss.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
}
