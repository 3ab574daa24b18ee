/*
 * Keeps the discover home clear button's visibility in step with an observed flag that says
 * whether the search is empty. The fragment's binding must be set whenever a value arrives.
 */
package app.discover.feed;

import android.view.View;
import android.widget.ImageView;

import app.databinding.DiscoverBinding2;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

public final class DiscoverHomeVisibilityObserver implements androidx.lifecycle.Observer {
    public final DiscoverHomeFragment fragment;

    public DiscoverHomeVisibilityObserver(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeFragment discoverHomeFragment = this.fragment;
        Boolean isSearchEmpty = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverHomeFragment, "this$0");
        // The binding is read when each value arrives, so the observer may be created before the
        // view exists, as long as no value is delivered first.
        DiscoverBinding2 discoverBinding2 = discoverHomeFragment.binding;
        if (discoverBinding2 != null) {
            // Hiding uses GONE rather than INVISIBLE, so the hidden button takes no space in the
            // layout.
            ImageView imageView = discoverBinding2.clearButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isSearchEmpty, "it");
            // true hides the clear button and false shows it. A
            // null value fails at booleanValue().
            imageView.setVisibility(isSearchEmpty.booleanValue() ? View.GONE : View.VISIBLE);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
