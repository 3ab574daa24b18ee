/*
 * Observes an item list for the GalreBex home section and ignores a null list. It keeps at most
 * the first 4 items. If at least 2 remain, it appends a DiscoverResponseData with id "plus" and
 * type "create" and passes the result to setItems. It then shows view-all only when the original
 * list has 4 or more items. A null binding throws UninitializedPropertyAccessException in each
 * branch.
 */
package app.discover.feed;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;
import app.anim.ViewAnimations;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the Selrevel Plus home section from a list of items, or hides the section when fewer than 2
 * items arrive.
 */
public final class HomeGalreBexObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeGalreBexObserver(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        ArrayList items = (ArrayList) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (items != null) {
            ArrayList items2 = new ArrayList();
            // CollectionsKt.take caps the real items: with 7 items only the first 4 are copied,
            // and the entry added below makes 5.
            items2.addAll(CollectionsKt.take(items, 4));
            // Example: 1 item hides the section; 2 items give 3 entries with view-all off; 4 or
            // more give 5 entries with view-all on.
            if (items2.size() >= 2) {
                if (items2.size() >= 1) {
                    // Only id and type are set on this extra entry; every other field keeps its
                    // DiscoverResponseData default.
                    DiscoverResponseData discoverResponseData = new DiscoverResponseData();
                    discoverResponseData.setId("plus");
                    discoverResponseData.setType("create");
                    items2.add(discoverResponseData);
                }
                DiscoverHomeBinding discoverHomeBinding = fragment.binding;
                if (discoverHomeBinding != null) {
                    discoverHomeBinding.customViewDiscoverGalreBex.setItems(items2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Hiding does not clear items set on the section by an earlier emission.
                DiscoverHomeBinding discoverHomeBinding2 = fragment.binding;
                if (discoverHomeBinding2 != null) {
                    CustomViewDiscoverHomeSection customViewDiscoverHomeSection = discoverHomeBinding2.customViewDiscoverGalreBex;
                    Intrinsics.checkNotNullExpressionValue(customViewDiscoverHomeSection, "binding.customViewDiscoverGalreBex");
                    ViewAnimations.hide(customViewDiscoverHomeSection);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            DiscoverHomeBinding discoverHomeBinding3 = fragment.binding;
            if (discoverHomeBinding3 != null) {
                CustomViewDiscoverHomeSection customViewDiscoverHomeSection2 = discoverHomeBinding3.customViewDiscoverGalreBex;
                boolean showViewAll = true;
                // Compares the uncapped list, so 10 items show view-all even though only 4 real
                // items are displayed.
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
