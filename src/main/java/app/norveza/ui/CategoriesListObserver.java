package app.norveza.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoriesBinding;

import com.selrevel.refactor.norveza.CategoriesActivity;

import java.util.ArrayList;

import r.u.Observer;

import a0.l.b.Intrinsics;

/**
 * Rebuilds the category list on every change of the observed value, replacing the adapter and
 * layout manager each time instead of updating them.
 */
public final class CategoriesListObserver implements Observer {
    public final /* synthetic */ CategoriesActivity activity;

    public CategoriesListObserver(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;

    }

    @Override
    public final void onChanged(Object it) {
        Intrinsics.i(this.activity, "this$0");
        Object d = this.activity.getViewModel().filters.d();
        Intrinsics.f(d);
        // The filters value must be a non-null ArrayList, otherwise the cast fails.
        ArrayList list2 = (ArrayList) d;
        this.activity.categoriesAdapter = new CategoriesAdapter(list2, this.activity, this.activity.getViewModel().categoryCount);
        CategoriesBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.p("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.categoriesList;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Declares that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        CategoriesAdapter categoriesAdapter = this.activity.categoriesAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.p("categoriesAdapter");
            throw null;
        }
        recyclerView.setAdapter(categoriesAdapter);
        // Keeps up to 50 off-screen rows bound instead of recycling them.
        recyclerView.setItemViewCacheSize(50);
    }
}
