package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that responds to a Boolean source by setting a Pair into the MediatorLiveData. The Pair
 * holds the profile view model's isReady() result and its profileState, so a change in the button
 * state only triggers a refresh of that snapshot.
 */
public final class ProfileFlagObserver implements Observer {
    public final MediatorLiveData output;
    public final StreamUserProfileViewModel profileViewModel;

    public ProfileFlagObserver(MediatorLiveData mediatorLiveData, StreamUserProfileViewModel streamUserProfileViewModel) {
        this.output = mediatorLiveData;
        this.profileViewModel = streamUserProfileViewModel;
    }

    @Override
    public final void onChanged(Object followButtonState) {
        MutableLiveData mediatorLiveData = this.output;
        StreamUserProfileViewModel streamUserProfileViewModel = this.profileViewModel;
        // The pair does not depend on the Boolean received; true, false or null all give the view
        // model's current pair.
        Boolean buttonState = (Boolean) followButtonState;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(streamUserProfileViewModel, "this$0");
        // A new Pair is set on each call, even if nothing changed. LiveData.setValue must be
        // called on the main thread.
        mediatorLiveData.setValue(new Pair<>(streamUserProfileViewModel.isReady(), streamUserProfileViewModel.profileState));
    }
}
