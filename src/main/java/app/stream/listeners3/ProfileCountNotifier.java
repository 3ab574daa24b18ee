/*
 * Observer that treats each change of its source as a trigger to set a new Pair into the
 * MediatorLiveData. The Pair holds the profile view model's isReady() result and its profileState.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCountNotifier implements Observer {
    public final MediatorLiveData output;
    public final StreamUserProfileViewModel profileViewModel;

    public ProfileCountNotifier(MediatorLiveData mediatorLiveData, StreamUserProfileViewModel streamUserProfileViewModel) {
        this.output = mediatorLiveData;
        this.profileViewModel = streamUserProfileViewModel;
    }

    @Override
    public final void onChanged(Object subscribeStatus) {
        MutableLiveData mediatorLiveData = this.output;
        StreamUserProfileViewModel streamUserProfileViewModel = this.profileViewModel;
        // The emitted value does not depend on the Integer that arrived; even null gives the pair
        // built from the view model's current fields.
        Integer status = (Integer) subscribeStatus;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(streamUserProfileViewModel, "this$0");
        // isReady() is evaluated at this moment, so the output tracks the view model's state
        // rather than the source's value. LiveData.setValue must run on the main thread.
        mediatorLiveData.setValue(new Pair<>(streamUserProfileViewModel.isReady(), streamUserProfileViewModel.profileState));
    }
}
