/*
 * Click handler that holds the Discover tab fragment and, on each click, starts the episodes
 * screen using an intent built by the EpisodesActivity companion from the fragment's host
 * activity.
 */
package app.discover.feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;
import com.selrevel.refactor.episodes.EpisodesActivity;

/**
 * Opens EpisodesActivity from the leading paid-series chip that TabCategoriesObserver builds.
 */
public final class PlusChipClickListener implements View.OnClickListener {
    public final DiscoverTabContentFragment fragment;

    public PlusChipClickListener(DiscoverTabContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        FragmentActivity requireActivity = fragment.requireActivity();
        fragment.startActivity(EpisodesActivity.Companion.createIntent(requireActivity));
    }
}
