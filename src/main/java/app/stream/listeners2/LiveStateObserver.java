/*
 * Observes a Boolean value for a stream page and calls the fragment's onLiveStarted whenever that
 * value is true; false values are ignored.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class LiveStateObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    public LiveStateObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        // The cast assumes the observed data only carries Boolean values; anything else throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        // checks both arguments for null and unboxes the value
        if (t.e.c.a.a.s0(viewPagerStreamViewItemFragment, "this$0", bool, "it")) {
            viewPagerStreamViewItemFragment.onLiveStarted();
        }
    }
}
