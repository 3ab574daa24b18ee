package app.discover.feed;

import app.databinding.DiscoverBinding2;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

public final class DiscoverHomeSearchClearObserver implements r.u.g0 {
    public final DiscoverHomeFragment fragment;

    public DiscoverHomeSearchClearObserver(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    /**
     * Every emission clears the search input, whatever the Boolean holds. With a null binding it
     * throws instead.
     */
    @Override // r.u.g0
    public final void onChanged(Object obj) {
        DiscoverHomeFragment discoverHomeFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = DiscoverHomeFragment.initialState;
        a0.l.b.f.i(discoverHomeFragment, "this$0");
        DiscoverBinding2 discoverBinding2 = discoverHomeFragment.binding;
        if (discoverBinding2 != null) {
            discoverBinding2.searchInput.getText().clear();
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
