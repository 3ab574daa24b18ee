/*
 * On any change it rebuilds the categories list, ignoring the observed value. It reads the filters
 * list from the activity's view model, stores a new CategoriesAdapter on the activity and attaches
 * it to the RecyclerView with a fresh vertical LinearLayoutManager. Each change therefore replaces
 * the adapter instance the activity holds.
 */
package app.norveza.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoriesBinding;

import com.selrevel.refactor.norveza.CategoriesActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesListObserver implements Observer {
    public final /* synthetic */ CategoriesActivity activity;

    public CategoriesListObserver(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;

    }

    @Override
    public final void onChanged(Object it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Object d = this.activity.getViewModel().getFilters().getValue();
        // The filters value must be non-null and an ArrayList: a null value throws here, and any
        // other list type fails the cast.
        Intrinsics.checkNotNull(d);
        ArrayList list2 = (ArrayList) d;
        this.activity.categoriesAdapter = new CategoriesAdapter(list2, this.activity, this.activity.getViewModel().getCategoryCount());
        CategoriesBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.categoriesList;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize(true) tells RecyclerView that item changes do not change its own size,
        // and the cache size keeps up to 50 off-screen rows ready for reuse without rebinding.
        recyclerView.setHasFixedSize(true);
        CategoriesAdapter categoriesAdapter = this.activity.categoriesAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
            throw null;
        }
        recyclerView.setAdapter(categoriesAdapter);
        recyclerView.setItemViewCacheSize(50);
    }
}
