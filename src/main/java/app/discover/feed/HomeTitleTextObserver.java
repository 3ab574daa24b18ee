/*
 * Observes strings and shows each one in the home screen's titleText view, reading the binding
 * from the fragment on every emission.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTitleTextObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeTitleTextObserver(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        String title = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverHomeBinding discoverHomeBinding = fragment.binding;
        if (discoverHomeBinding != null) {
            // No null check is made on title; TextView.setText treats null as empty text.
            discoverHomeBinding.titleText.setText(title);
        } else {
            // A null binding throws instead of skipping the update.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
