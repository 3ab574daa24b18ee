/*
 * Reverses a selection on click: if the adapter's position counter is above zero it lowers it by
 * one, reports the filter id through onItemSelected and restores the row's plain look.
 */
package app.norveza.ui;

import android.view.View;

import com.selrevel.datasource.api.data.profile.CategoriesFilter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterUnselectClickListener implements View.OnClickListener {
    public final /* synthetic */ CategoriesAdapter adapter;
    public final /* synthetic */ CategoriesAdapter.CategoryViewHolder viewHolder;
    public final /* synthetic */ CategoriesFilter filter;

    public FilterUnselectClickListener(CategoriesAdapter categoriesAdapter, CategoriesFilter categoriesFilter, CategoriesAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoriesAdapter;
        this.filter = categoriesFilter;
        this.viewHolder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.filter, "$currentItem");
        Intrinsics.checkNotNullParameter(this.viewHolder, "$viewHolder");
        // The zero check keeps the counter from going below 0; at 0 the click does nothing. The id
        // goes to onItemSelected, the counterpart of the onItemClicked call made when selecting.
        if (this.adapter.getCurrentPosition() > 0) {
            CategoriesAdapter categoriesAdapter = this.adapter;
            categoriesAdapter.setCurrentPosition(categoriesAdapter.getCurrentPosition() - 1);
            this.adapter.getListener().onItemSelected(this.filter.getId());
            // INVISIBLE, so the selected label keeps its space and the row does not shift.
            this.viewHolder.getNameSelectedView().setVisibility(View.INVISIBLE);
            this.viewHolder.getVerifiedImage().setVisibility(View.INVISIBLE);
            // The plain name becomes VISIBLE again in the space the selected label still occupies.
            this.viewHolder.getNameView().setVisibility(View.VISIBLE);
        }
    }
}
