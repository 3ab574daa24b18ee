/*
 * Responds to a swipe-to-refresh on the user tab by filtering users again with the search text
 * held in the pager view model.
 */
package app.discover.usertab.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.selrevel.refactor.discover.usertab.UserTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserTabFragment fragment;

    public UserTabRefreshListener(UserTabFragment userTabFragment) {
        this.fragment = userTabFragment;
    }

    @Override public final void onRefresh() {
        UserTabFragment userTabFragment = fragment;
        Intrinsics.checkNotNullParameter(userTabFragment, "this$0");
        String value = userTabFragment.getMPagerViewModel().getSearchInput().getValue();
        // If the search input has no value yet, the swipe does nothing. An empty string is not
        // null, so it still triggers filtering.
        if (value != null) {
            userTabFragment.filterUsers(value);
        }
    }
}
