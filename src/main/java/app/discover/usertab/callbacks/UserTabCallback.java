/*
 * Callback contract for learning that a user tab fragment is ready.
 */
package app.discover.usertab.callbacks;

import com.selrevel.refactor.discover.usertab.UserTabFragment;

public interface UserTabCallback {
    void onUserTabReady(UserTabFragment userTabFragment);
}
