/*
 * Single-method contract for supplying a FollowersFragment's injected dependencies.
 */
package app.followers;

import com.selrevel.refactor.followers.FollowersFragment;

public interface FollowersInjector {
    void injectFollowers(FollowersFragment followersFragment);
}
