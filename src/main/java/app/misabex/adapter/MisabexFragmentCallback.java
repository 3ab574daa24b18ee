/*
 * Declares a single callback that hands a user profile fragment to whoever implements it.
 */
package app.misabex.adapter;

import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment;

public interface MisabexFragmentCallback {
    void bindFragment(UserMisabexProfileFragment userMisabexProfileFragment);
}
