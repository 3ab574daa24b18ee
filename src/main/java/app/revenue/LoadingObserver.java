/*
 * Shows or hides a progress dialog on the revenue fragment as a Boolean loading flag changes. A
 * true value builds a dialog with the loading text and stores it in the fragment's alertDialog
 * field. A later false dismisses whatever that field holds, so a true must reach the fragment
 * before the first false.
 */
package app.revenue;

import android.content.Context;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.revenue.RevenueFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final RevenueFragment fragment;

    public LoadingObserver(RevenueFragment revenueFragment) {
        this.fragment = revenueFragment;
    }

    @Override
    public final void onChanged(Object o) {
        RevenueFragment revenueFragment = this.fragment;
        Boolean bool = (Boolean) o;
        Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
        // A null value throws here, before the fragment's context or resources are read.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            Dialogs.DialogFactory companion = Dialogs.DialogFactory;
            Context requireContext = revenueFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = revenueFragment.getResources().getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.loading)");
            // Each true overwrites the stored reference, so the next false dismisses only the most
            // recent dialog.
            revenueFragment.alertDialog = companion.showProgressDialog(requireContext, string, "");
            return;
        }
        AlertDialog alertDialog = revenueFragment.alertDialog;
        // A false arriving when no dialog was ever stored throws an uninitialized-property
        // exception instead of being ignored.
        if (alertDialog != null) {
            alertDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
    }
}
