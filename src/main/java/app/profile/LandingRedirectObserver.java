/*
 * Opens the profile screen for the integer delivered by a LiveData, building the intent through
 * LandingContainer.Companion.createProfileIntent.
 */
package app.profile;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.ui.landing.view.LandingContainer;

public final class LandingRedirectObserver implements Observer<Object> {

    public final ProfileFragment fragment;

    public LandingRedirectObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // The emitted value must be a non-null Integer because it is unboxed, and requireContext
        // throws if the fragment is not attached.
        Integer value = (Integer) it;
        Context context = fragment.requireContext();
        fragment.startActivity(LandingContainer.Companion.createProfileIntent(context, true,
                value.intValue(), null, null, null));
    }
}
