/*
 * Clears the discover home search when the attached view is tapped; the fragment's clearSearch
 * does all the work.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

public final class DiscoverHomeClickListener implements View.OnClickListener {
    public final DiscoverHomeFragment fragment;

    public DiscoverHomeClickListener(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverHomeFragment discoverHomeFragment = this.fragment;
        // A null fragment throws here before clearSearch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverHomeFragment, "this$0");
        discoverHomeFragment.clearSearch();
    }
}
