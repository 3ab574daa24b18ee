/*
 * Navigates from the discover tab to a category feed when a category view is tapped. The listener
 * keeps the tab fragment and one category from construction. On click it reads the category's id
 * and attribute name and puts them in a Bundle. It passes the Bundle to the fragment's
 * NavController along action_discoverFragment_to_hashtagCategoryFeedFragment.
 */
package app.discover.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final DiscoverCategoriesData filter;
    public final DiscoverTabContentFragment fragment;

    public CategoryClickListener(DiscoverTabContentFragment discoverTabContentFragment, DiscoverCategoriesData discoverCategoriesData) {
        this.fragment = discoverTabContentFragment;
        this.filter = discoverCategoriesData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverTabContentFragment fragment = this.fragment;
        DiscoverCategoriesData filter = this.filter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        int id = filter.getId();
        // getAttribute() is dereferenced directly, so a category without an attribute throws
        // NullPointerException; a null name is rejected two lines below.
        String name = filter.getAttribute().getName();
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        Intrinsics.checkNotNullParameter(name, "filterArgument");
        Intrinsics.checkNotNullParameter(name, "filterArgument");
        // The keys are the argument names the destination reads; isHashtag is always false on this
        // path, and categoryId carries the category's numeric id.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHashtag", false);
        bundle.putString("filterArgument", name);
        bundle.putInt("categoryId", id);
        controller.navigate(R.id.action_discoverFragment_to_hashtagCategoryFeedFragment, bundle, null, null);
    }
}
