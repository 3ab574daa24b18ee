/*
 * Runnable bound to a profile fragment that switches the fragment's mic icon to the muted state
 * when it runs.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

public final class ProfileRefreshRunnable implements Runnable {

    private final DvProfileFragment fragment;

    public ProfileRefreshRunnable(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        // A null fragment fails here with NullPointerException before any UI call is made.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showMutedMic();
    }
}
