/*
 * Runnable that, when run, calls showContent() on the home content fragment it was built with; it
 * holds no other state.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeContentRunnable implements Runnable {
    public final DiscoverHomeContentFragment fragment;

    public HomeContentRunnable(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DiscoverHomeContentFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showContent();
    }
}
