/*
 * Opens the episodes activity from the discover fragment, using an intent that the activity's
 * companion builds from the host activity.
 */
package app.discover.feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;
import com.selrevel.refactor.episodes.EpisodesActivity;

public final class DiscoverEpisodesClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public DiscoverEpisodesClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverFragment discoverFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        FragmentActivity requireActivity = discoverFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        discoverFragment.startActivity(EpisodesActivity.Companion.createIntent(requireActivity));
    }
}
