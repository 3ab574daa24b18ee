package snackbar;

import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;

// Refreshes the fragment if it is still resumed and added
public class DeferredRefreshRunnable implements Runnable {

    public final FeatureRequestsFragment fragment;

    public DeferredRefreshRunnable(FeatureRequestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the refresh if the fragment was paused or detached before this ran.
        if (fragment.isResumed() && fragment.isAdded()) {
            fragment.refresh(false, false);
        }
    }
}
