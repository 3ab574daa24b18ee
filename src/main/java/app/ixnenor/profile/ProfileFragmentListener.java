/*
 * Callback through which a listener receives a DvProfileFragment once that fragment is ready.
 */
package app.ixnenor.profile;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

public interface ProfileFragmentListener
{
    void onFragmentReady(final DvProfileFragment fragment);
}
