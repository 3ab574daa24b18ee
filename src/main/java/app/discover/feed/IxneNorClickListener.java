/*
 * Click handler that starts IxneNorActivity from the internals fragment with an explicit Intent,
 * in the same way EpisodesClickListener starts its screen.
 */
package app.discover.feed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.ixnenor.IxneNorActivity;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

/**
 * Opens IxneNorActivity. requireContext throws IllegalStateException if the fragment is
 * detached when the click runs.
 */
public final class IxneNorClickListener implements View.OnClickListener {
    public final DiscoverInternalsFragment fragment;

    public IxneNorClickListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Fragment fragment = this.fragment;
        // The fragment's own startActivity is used, so the launch goes through the activity that
        // currently hosts the fragment.
        fragment.startActivity(new Intent(fragment.requireContext(), IxneNorActivity.class));
    }
}
