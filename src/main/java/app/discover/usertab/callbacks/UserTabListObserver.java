/*
 * Swaps the user tab's list for each new emission. The adapter's users are cleared and redrawn, a
 * copy of the emitted list is added, and the loading veil over the list is lifted. No users from
 * an earlier emission stay on screen.
 */
package app.discover.usertab.callbacks;

import com.selrevel.refactor.discover.usertab.UserTabFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.databinding.UserTabBinding;

public final class UserTabListObserver implements Observer {
    public final UserTabFragment fragment;

    public UserTabListObserver(UserTabFragment userTabFragment) {
        this.fragment = userTabFragment;
    }

    @Override public final void onChanged(Object value) {
        UserTabFragment userTabFragment = fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(userTabFragment, "this$0");
        UserSuggestionAdapter userSuggestionAdapter = userTabFragment.adapter;
        if (userSuggestionAdapter != null) {
            // Clearing and notifying first means an empty emission leaves the list empty rather
            // than showing the old users.
            userSuggestionAdapter.getUsers().clear();
            userSuggestionAdapter.notifyDataSetChanged();
            // The adapter is read again after notifyDataSetChanged and must still be set, or the
            // call below throws.
            UserSuggestionAdapter refreshedAdapter = userTabFragment.adapter;
            if (refreshedAdapter != null) {
                refreshedAdapter.addUsers(new ArrayList(list));
                UserTabBinding userTabBinding = userTabFragment.binding;
                if (userTabBinding != null) {
                    // The veil comes off only once the new users have been added.
                    userTabBinding.loadingList.unVeil();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
