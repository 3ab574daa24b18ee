/*
 * Observer that republishes the profile view model's readiness and profile state as a Pair into
 * the MediatorLiveData each time its source changes. The Pair holds isReady() and profileState.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCountRelay implements Observer {
    public final MediatorLiveData output;
    public final StreamUserProfileViewModel profileViewModel;

    public ProfileCountRelay(MediatorLiveData mediatorLiveData, StreamUserProfileViewModel streamUserProfileViewModel) {
        this.output = mediatorLiveData;
        this.profileViewModel = streamUserProfileViewModel;
    }

    @Override
    public final void onChanged(Object subscriptionStatus) {
        MutableLiveData mediatorLiveData = this.output;
        StreamUserProfileViewModel streamUserProfileViewModel = this.profileViewModel;
        // The incoming Integer has no effect on the result; null and any number lead to the same
        // pair from the view model.
        Integer status = (Integer) subscriptionStatus;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(streamUserProfileViewModel, "this$0");
        // Both parts are read when this runs, and the value is set even when unchanged.
        // LiveData.setValue requires the main thread.
        mediatorLiveData.setValue(new Pair<>(streamUserProfileViewModel.isReady(), streamUserProfileViewModel.profileState));
    }
}
