package app.discover.feed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

/**
 * Navigates to the global Misabex destination. findNavController throws IllegalStateException if
 * the fragment is not hosted by a NavHostFragment.
 */
public final class MisabexNavigationClickListener implements View.OnClickListener {
    public final DiscoverInternalsFragment fragment;

    public MisabexNavigationClickListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        DiscoverInternalsFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(R.id.action_global_misabex, null, null, null);
    }
}
