/*
 * Shows a loading progress dialog while the observed flag is true and dismisses the activity's
 * stored dialog when it is false.
 */
package app.norveza.ui;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.norveza.CategoriesActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesLoadingObserver implements Observer {
    public final /* synthetic */ CategoriesActivity activity;

    public CategoriesLoadingObserver(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;

    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (((Boolean) value).booleanValue()) {
            CategoriesActivity activity = this.activity;
            // The new dialog is stored on the activity, so the false branch dismisses whichever
            // dialog the most recent true stored there.
            activity.setProgressDialog(Dialogs.DialogFactory.showProgressDialog(this.activity, R.string.loading, ""));
            return;
        }
        this.activity.getProgressDialog().dismiss();
    }
}
