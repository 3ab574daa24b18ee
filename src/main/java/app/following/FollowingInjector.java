/*
 * Single-method contract for supplying a FollowingFragment's injected dependencies.
 */
package app.following;

import com.selrevel.refactor.following.FollowingFragment;

public interface FollowingInjector {
    void injectFollowing(FollowingFragment followingFragment);
}
