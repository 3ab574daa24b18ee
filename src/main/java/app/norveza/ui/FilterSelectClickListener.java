/*
 * Selects a category row on click if the adapter still has room: it raises the adapter's position
 * counter by one, reports the filter id through onItemClicked and switches the row to its selected
 * look.
 */
package app.norveza.ui;

import android.view.View;

import com.selrevel.datasource.api.data.profile.CategoriesFilter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectClickListener implements View.OnClickListener {
    public final /* synthetic */ CategoriesAdapter adapter;
    public final /* synthetic */ CategoriesAdapter.CategoryViewHolder viewHolder;
    public final /* synthetic */ CategoriesFilter filter;

    public FilterSelectClickListener(CategoriesAdapter categoriesAdapter, CategoriesFilter categoriesFilter, CategoriesAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoriesAdapter;
        this.filter = categoriesFilter;
        this.viewHolder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.filter, "$currentItem");
        Intrinsics.checkNotNullParameter(this.viewHolder, "$viewHolder");
        // The counter works as a count of selections capped by getMaxVisible; with a max of 3 and
        // 3 already chosen, 3 > 3 is false and the click does nothing, while with 2 chosen it
        // becomes 3.
        if (this.adapter.getMaxVisible() > this.adapter.getCurrentPosition()) {
            CategoriesAdapter categoriesAdapter = this.adapter;
            categoriesAdapter.setCurrentPosition(categoriesAdapter.getCurrentPosition() + 1);
            this.adapter.getListener().onItemClicked(this.filter.getId());
            this.viewHolder.getNameSelectedView().setVisibility(View.VISIBLE);
            this.viewHolder.getVerifiedImage().setVisibility(View.VISIBLE);
            // VISIBLE shows the selected label and badge, while INVISIBLE hides the plain name but
            // keeps its layout space.
            this.viewHolder.getNameView().setVisibility(View.INVISIBLE);
        }
    }
}
