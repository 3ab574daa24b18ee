/*
 * Declares a single callback that hands the user posts fragment to an implementer.
 */
package app.profile.posts;

import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;

public interface UserPostFragmentCallback {
    void bindFragment(UserPostFragment userPostFragment);
}
