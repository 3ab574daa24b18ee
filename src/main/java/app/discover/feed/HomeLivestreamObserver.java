/*
 * Observes the livestream item list for the discover home screen and ignores a null list. A
 * non-empty list is copied whole and gets an extra DiscoverResponseData with id "livestream" and
 * type "create" appended. The result goes to the livestream section's setItems; an empty list
 * hides the section instead. Afterwards view-all is shown only when the original list has 4 or
 * more items.
 */
package app.discover.feed;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;
import app.anim.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLivestreamObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeLivestreamObserver(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        ArrayList items = (ArrayList) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (items != null) {
            ArrayList items2 = new ArrayList();
            // No cap is applied, so 9 items give 10 entries.
            items2.addAll(items);
            // The threshold is 1, so a single item is shown as 2 entries; only an empty list hides
            // the section.
            if (items2.size() >= 1) {
                if (items2.size() >= 1) {
                    DiscoverResponseData discoverResponseData = new DiscoverResponseData();
                    discoverResponseData.setId("livestream");
                    discoverResponseData.setType("create");
                    items2.add(discoverResponseData);
                }
                DiscoverHomeBinding discoverHomeBinding = fragment.binding;
                if (discoverHomeBinding != null) {
                    discoverHomeBinding.customViewDiscoverLivestream.setItems(items2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Hiding leaves any items from an earlier emission in the section.
                DiscoverHomeBinding discoverHomeBinding2 = fragment.binding;
                if (discoverHomeBinding2 != null) {
                    CustomViewDiscoverHomeSection customViewDiscoverHomeSection = discoverHomeBinding2.customViewDiscoverLivestream;
                    Intrinsics.checkNotNullExpressionValue(customViewDiscoverHomeSection, "binding.customViewDiscoverLivestream");
                    ViewAnimations.hide(customViewDiscoverHomeSection);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            DiscoverHomeBinding discoverHomeBinding3 = fragment.binding;
            if (discoverHomeBinding3 != null) {
                CustomViewDiscoverHomeSection customViewDiscoverHomeSection2 = discoverHomeBinding3.customViewDiscoverLivestream;
                boolean showViewAll = true;
                // Counts only the original list: 3 items hide view-all even though 4 entries are
                // displayed.
                if (items.size() < 4) {
                    showViewAll = false;
                }
                customViewDiscoverHomeSection2.setViewAllVisibility(showViewAll);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
