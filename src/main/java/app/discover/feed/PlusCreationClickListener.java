/*
 * Click handler that launches the activity returned by
 * GalreBexCreationActivity.Companion.createIntent, passing options that carry a custom transition.
 */
package app.discover.feed;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Opens Selrevel Plus creation with a slide-from-right enter and slide-to-left exit animation.
 */
public final class PlusCreationClickListener implements View.OnClickListener {
    public final DiscoverInternalsFragment fragment;

    public PlusCreationClickListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Fragment fragment = this.fragment;
        // makeCustomAnimation takes the enter animation first and the exit animation second. Its
        // bundle goes to startActivity as the second argument, so the transition applies only to
        // this launch.
        Bundle bundle = ActivityOptions.makeCustomAnimation(fragment.getActivity(), R.animator.slide_from_right,
                R.animator.slide_to_left).toBundle();
        Context context = fragment.requireContext();
        fragment.startActivity(GalreBexCreationActivity.Companion.createIntent(context), bundle);
    }
}
