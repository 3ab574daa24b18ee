/*
 * Click listener that starts EpisodesActivity from the context of the DiscoverTabContentFragment
 * it was built with, adding no extras to the Intent.
 */
package app.discover.feed;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;
import com.selrevel.refactor.episodes.EpisodesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodesClickListener implements View.OnClickListener {
    public final DiscoverTabContentFragment fragment;

    public EpisodesClickListener(DiscoverTabContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverTabContentFragment fragment = this.fragment;
        int i = DiscoverTabContentFragment.DEFAULT_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detach crashes instead of doing nothing.
        fragment.startActivity(new Intent(fragment.requireContext(), EpisodesActivity.class));
    }
}
