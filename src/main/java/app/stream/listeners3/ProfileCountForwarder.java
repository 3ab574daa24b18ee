/*
 * Observer that, on any change of its source, republishes a Pair built from the profile view
 * model. The pair holds the isReady() result and the current profileState, and it is set into the
 * MediatorLiveData.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCountForwarder implements Observer {
    public final MediatorLiveData output;
    public final StreamUserProfileViewModel profileViewModel;

    public ProfileCountForwarder(MediatorLiveData mediatorLiveData, StreamUserProfileViewModel streamUserProfileViewModel) {
        this.output = mediatorLiveData;
        this.profileViewModel = streamUserProfileViewModel;
    }

    @Override
    public final void onChanged(Object followStatus) {
        MutableLiveData mediatorLiveData = this.output;
        StreamUserProfileViewModel streamUserProfileViewModel = this.profileViewModel;
        // The pair comes only from the view model at call time, so any Integer, or null, yields
        // the same output.
        Integer status = (Integer) followStatus;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(streamUserProfileViewModel, "this$0");
        // A fresh Pair is set on each call, so observers are notified even when both parts are
        // unchanged. LiveData.setValue requires the main thread.
        mediatorLiveData.setValue(new Pair<>(streamUserProfileViewModel.isReady(), streamUserProfileViewModel.profileState));
    }
}
