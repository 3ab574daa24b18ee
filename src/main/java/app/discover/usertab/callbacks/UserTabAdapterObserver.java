/*
 * Adds each list emitted by an observed LiveData to the user tab's adapter and keeps the users the
 * adapter already holds.
 */
package app.discover.usertab.callbacks;

import com.selrevel.refactor.discover.usertab.UserTabFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class UserTabAdapterObserver implements Observer {
    public final UserTabFragment fragment;

    public UserTabAdapterObserver(UserTabFragment userTabFragment) {
      this.fragment = userTabFragment;
    }

    @Override public final void onChanged(Object value) {
      UserTabFragment userTabFragment = fragment;
      List list = (List) value;
      Intrinsics.checkNotNullParameter(userTabFragment, "this$0");
      UserSuggestionAdapter userSuggestionAdapter = userTabFragment.adapter;
      if (userSuggestionAdapter != null) {
        // A copy of the emitted list is passed, so the adapter and the LiveData never share one
        // list instance.
        userSuggestionAdapter.addUsers(new ArrayList(list));
      } else {
        // An unset adapter makes this call throw, so the throw that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
    }
}
