/*
 * Observer that sets each emitted string as the title of the home GalreBex section, the same
 * section whose adapter HomeActivityResultListener refreshes.
 */
package app.discover.feed;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

public final class HomeThirdSectionTitleObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeThirdSectionTitleObserver(final DiscoverHomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        // The value is cast to String, and a null emission is passed to setTitle unchanged.
        String title = (String) value;
        DiscoverHomeBinding binding = fragment.binding;
        CustomViewDiscoverHomeSection section = binding.customViewDiscoverGalreBex;
        section.setTitle(title);
    }
}
