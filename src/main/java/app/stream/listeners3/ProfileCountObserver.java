/*
 * Observer that, whenever its source emits, snapshots the profile view model into a Pair and sets
 * it on the MediatorLiveData. The Pair holds isReady() first and profileState second.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCountObserver implements Observer {
    public final MediatorLiveData output;
    public final StreamUserProfileViewModel profileViewModel;

    public ProfileCountObserver(MediatorLiveData mediatorLiveData, StreamUserProfileViewModel streamUserProfileViewModel) {
        this.output = mediatorLiveData;
        this.profileViewModel = streamUserProfileViewModel;
    }

    @Override
    public final void onChanged(Object userInfoStatus) {
        MutableLiveData mediatorLiveData = this.output;
        StreamUserProfileViewModel streamUserProfileViewModel = this.profileViewModel;
        // Whatever Integer arrives, null included, the output is the same; only the view model's
        // current state decides it.
        Integer status = (Integer) userInfoStatus;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(streamUserProfileViewModel, "this$0");
        // A new Pair is set every time, with no comparison against the previous value.
        // LiveData.setValue is valid only on the main thread.
        mediatorLiveData.setValue(new Pair<>(streamUserProfileViewModel.isReady(), streamUserProfileViewModel.profileState));
    }
}
