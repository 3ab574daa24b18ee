/*
 * Callback contract that takes one ProfileFragment and returns nothing.
 */
package app.profile;

import com.selrevel.refactor.profile.ProfileFragment;

public interface ProfileCallback {
    void apply(ProfileFragment profileFragment);
}
