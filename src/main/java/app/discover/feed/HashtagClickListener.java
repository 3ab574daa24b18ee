/*
 * Click handler for a hashtag item on the home content screen. It logs a SEARCH_OPEN_HASHTAG event
 * with the hashtag name, then navigates to the hashtag and category feed with isHashtag set to
 * true, the name and the item's id. Unlike the category chip listener, it gets the controller from
 * the fragment itself and does not first check that a view exists.
 */
package app.discover.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverContentHashtagAttributes;
import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

public final class HashtagClickListener implements View.OnClickListener {
    public final DiscoverHomeContentFragment fragment;

    public final DiscoverResponseData item;

    public final DiscoverContentHashtagAttributes attributes;

    public HashtagClickListener(final DiscoverHomeContentFragment fragment, final DiscoverResponseData item,
                                final DiscoverContentHashtagAttributes attributes) {
        this.fragment = fragment;
        this.item = item;
        this.attributes = attributes;
    }

    @Override
    public final void onClick(final View view) {
        DiscoverHomeContentFragment fragment = this.fragment;
        DiscoverResponseData item = this.item;
        DiscoverContentHashtagAttributes attributes = this.attributes;
        // The item's string id must be a decimal int: "42" becomes 42, while a non-numeric id
        // throws NumberFormatException before anything is logged.
        int parseInt = Integer.parseInt(item.getId());
        String name = attributes.getName();
        fragment.logSearchEvent("SEARCH_OPEN_HASHTAG", name);
        // NavHostFragment.findNavController throws IllegalStateException if the fragment is not
        // inside a navigation host.
        NavController controller = NavHostFragment.findNavController(fragment);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHashtag", true);
        bundle.putString("filterArgument", name);
        bundle.putInt("categoryId", parseInt);
        controller.navigate(R.id.action_discoverHomeFragment_to_hashtagCategoryFeedFragment, bundle, null, null);
    }
}
