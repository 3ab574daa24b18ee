/*
 * Observes title strings and passes each one to setTitle on a home section view, looking that view
 * up through the fragment's binding on every emission.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSectionTitleObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeSectionTitleObserver(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        String data = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The binding is read fresh on each emission; if it is still null, the throw below fires
        // instead of the title being dropped.
        DiscoverHomeBinding discoverHomeBinding = fragment.binding;
        if (discoverHomeBinding != null) {
            CustomViewDiscoverHomeSection customViewDiscoverHomeSection = discoverHomeBinding.customViewDiscoverMisabex;
            // A null title throws here instead of clearing the title. Only the misabex section is
            // updated; the other sections are left unchanged.
            Intrinsics.checkNotNullExpressionValue(data, "data");
            // The value is passed as-is, so an empty string reaches setTitle unchanged.
            customViewDiscoverHomeSection.setTitle(data);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
