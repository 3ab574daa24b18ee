/*
 * Navigates the creation activity's nav controller to each emitted destination or action id, with
 * no arguments or options.
 */
package app.ui.creation.fragment;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public final class CreationNavigationObserver implements Observer<Integer> {

    public final GalreBexCreationActivity activity;

    @Override
    public final void onChanged(Integer num) {
        GalreBexCreationActivity activity = this.activity;
        // Each emission triggers a navigation, so delivering the same id again navigates again.
        activity.getNavController().navigate(num.intValue(), null, null, null);
    }

    public CreationNavigationObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
