/*
 * Click handler that passes a click on to the internals fragment's onCreateRoomClick; the clicked
 * view is not forwarded.
 */
package app.discover.feed;

import android.view.View;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

public final class InternalsClickListener implements View.OnClickListener {
    public final DiscoverInternalsFragment fragment;

    public InternalsClickListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        DiscoverInternalsFragment fragment = this.fragment;
        fragment.onCreateRoomClick();
    }
}
