/*
 * On click, asks the view model to save the categories and then starts SettingsActivity from the
 * categories activity.
 */
package app.norveza.ui;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.norveza.CategoriesActivity;
import com.selrevel.refactor.norveza.CategoriesViewModel;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCategoriesClickListener implements View.OnClickListener {
    public final /* synthetic */ CategoriesActivity activity;

    public SaveCategoriesClickListener(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        CategoriesViewModel viewModel = this.activity.getViewModel();
        // The settings screen is started as soon as saveCategories returns; this listener does not
        // wait for any work that call may start.
        viewModel.saveCategories();
        CategoriesActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
