/*
 * Filters the user tab each time the observed search text changes, handing the new text to
 * filterUsers.
 */
package app.discover.usertab.callbacks;

import com.selrevel.refactor.discover.usertab.UserTabFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UserTabQueryObserver implements Observer {
    public final UserTabFragment fragment;

    public UserTabQueryObserver(UserTabFragment userTabFragment) {
        this.fragment = userTabFragment;
    }

    @Override public final void onChanged(Object value) {
        UserTabFragment userTabFragment = fragment;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(userTabFragment, "this$0");
        // A null emission throws a NullPointerException, so filterUsers is only ever called with
        // text.
        Intrinsics.checkNotNullExpressionValue(query, "it");
        userTabFragment.filterUsers(query);
    }
}
