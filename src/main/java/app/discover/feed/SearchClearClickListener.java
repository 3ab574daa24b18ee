/*
 * Click listener that clears the discover search input by setting its text to an empty string.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

import app.databinding.DiscoverBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final DiscoverHomeFragment fragment;

    public SearchClearClickListener(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverHomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverBinding2 searchBinding = fragment.binding;
        // After the binding is gone, a click throws UninitializedPropertyAccessException instead
        // of being ignored.
        if (searchBinding != null) {
            searchBinding.searchInput.setText("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
