package app.norveza.ui;

import a0.q.t.a.s.n.d1.n;

import android.content.Intent;
import android.view.View;

import b0.a.i2.MainDispatcherLoader;

import com.selrevel.refactor.norveza.CategoriesActivity;
import com.selrevel.refactor.norveza.CategoriesViewModel;
import com.selrevel.refactor.norveza.CategoriesViewModel$saveCategories$1;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import r.r.ViewModelKt;

import a0.l.b.Intrinsics;

/**
 * Saves the chosen categories and leaves for settings in the same click.
 */
public final class SaveCategoriesClickListener implements View.OnClickListener {
    public final /* synthetic */ CategoriesActivity activity;

    public SaveCategoriesClickListener(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.i(this.activity, "this$0");
        CategoriesViewModel viewModel = this.activity.getViewModel();
        n.B0(ViewModelKt.j(viewModel), MainDispatcherLoader.c, null, new CategoriesViewModel$saveCategories$1(viewModel, null), 2, null);
        CategoriesActivity activity = this.activity;
        Intrinsics.i(activity, "context");
        // Settings opens right after the save is handed off; nothing here waits for or checks the
        // save's outcome.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
