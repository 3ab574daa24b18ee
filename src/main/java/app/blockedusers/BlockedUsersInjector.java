/*
 * Contract the activity's component is cast to, to inject BlockedUsersActivity.
 */
package app.blockedusers;

import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity;

public interface BlockedUsersInjector  {
    void injectBlockedUsersActivity(BlockedUsersActivity activity);
}
