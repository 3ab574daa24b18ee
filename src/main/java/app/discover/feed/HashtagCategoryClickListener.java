/*
 * Click handler for a category chip. It logs a SEARCH_OPEN_HASHTAG event with the category's name,
 * then navigates from the discover screen to the hashtag and category feed, passing the name and
 * the category id as arguments.
 */
package app.discover.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;

public final class HashtagCategoryClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public final DiscoverCategoriesData filter;

    public HashtagCategoryClickListener(final DiscoverFragment fragment,
                                        final DiscoverCategoriesData filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    @Override
    public final void onClick(final View view) {
        DiscoverFragment fragment = this.fragment;
        DiscoverCategoriesData filter = this.filter;
        int id = filter.getId();
        String name = filter.getAttribute().getName();
        fragment.logSearchEvent("SEARCH_OPEN_HASHTAG", name);
        // Navigation runs only while the fragment has a view, because the controller is looked up
        // through requireView; with no view, only the log event happens.
        if (fragment.getView() != null) {
            NavController controller = androidx.navigation.Navigation.findNavController(fragment.requireView());
            Bundle bundle = new Bundle();
            // False marks this as a category rather than a hashtag; HashtagClickListener sends
            // true under the same three keys.
            bundle.putBoolean("isHashtag", false);
            bundle.putString("filterArgument", name);
            bundle.putInt("categoryId", id);
            controller.navigate(R.id.action_discoverFragment_to_hashtagCategoryFeedFragment, bundle, null, null);
        }
    }
}
