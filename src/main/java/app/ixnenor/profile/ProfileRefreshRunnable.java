package app.ixnenor.profile;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

/**
 * Posted runnable that switches this profile's mic icon to the muted display.
 */
public final class ProfileRefreshRunnable implements Runnable {

    private final DvProfileFragment fragment;

    public ProfileRefreshRunnable(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        a0.l.b.f.i(this$0, "this$0");
        this$0.showMutedMic();
    }
}
