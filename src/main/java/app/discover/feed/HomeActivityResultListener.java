/*
 * Runs when a launched activity returns to the home content screen. The result itself is ignored;
 * a row position saved in the home view model is refreshed in the section adapter and then
 * cleared.
 */
package app.discover.feed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.DiscoverHomeBinding;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

public final class HomeActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final DiscoverHomeContentFragment fragment;

    public HomeActivityResultListener(final DiscoverHomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final ActivityResult result) {
        DiscoverHomeContentFragment fragment = this.fragment;
        Number position = fragment.getHomeViewModel().getPendingPage();
        // With no saved position there is nothing to refresh, and the view model is left
        // untouched.
        if (position != null) {
            int intValue = position.intValue();
            DiscoverHomeBinding binding = fragment.binding;
            // The stored position is applied only to the plus section's adapter, whose items open
            // the detail screen.
            binding.customViewDiscoverGalreBex.adapter.notifyItemChanged(intValue);
            // Clearing the position means each saved position is refreshed at most once, even if
            // more results arrive later.
            fragment.getHomeViewModel().setPendingPage(null);
        }
    }
}
