/*
 * Observer mapping an incoming active flag to a Boolean in a MediatorLiveData. It emits true only
 * when the flag is false and the item's stream state is exactly "live" or "recorded". Any other
 * state, a null state or a missing stream yields false, whatever the flag.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import app.stream.ui.StreamUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStateRelay implements Observer {
    public final MediatorLiveData output;
    public final ViewPagerStreamViewItemViewModel viewModel;

    public LiveStateRelay(MediatorLiveData mediatorLiveData, ViewPagerStreamViewItemViewModel flexItemViewModel) {
        this.output = mediatorLiveData;
        this.viewModel = flexItemViewModel;
    }

    @Override
    public final void onChanged(Object streamActive) {
        MutableLiveData mediatorLiveData = this.output;
        ViewPagerStreamViewItemViewModel flexItemViewModel = this.viewModel;
        Boolean active = (Boolean) streamActive;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(flexItemViewModel, "this$0");
        // A null flag throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(active, "it");
        boolean booleanValue = active.booleanValue();
        StreamUiModel streamUiModel = flexItemViewModel.getStream();
        boolean result = false;
        // "live" is checked first and "recorded" only if that fails; the stream is read again for
        // the second check.
        boolean areEqual = Intrinsics.areEqual(streamUiModel == null ? null : streamUiModel.getStreamState(), "live");
        boolean isLiveOrRecorded = true;
        if (!areEqual) {
            StreamUiModel streamUiModel2 = flexItemViewModel.getStream();
            if (!Intrinsics.areEqual(streamUiModel2 == null ? null : streamUiModel2.getStreamState(), "recorded")) {
                isLiveOrRecorded = false;
            }
        }
        // Example: flag false with state "live" gives true, flag true with state "recorded" gives
        // false, and flag false with state "ended" gives false.
        if (!booleanValue && isLiveOrRecorded) {
            result = true;
        }
        // The value is set on every call, so observers may receive repeats. LiveData.setValue
        // requires the main thread.
        mediatorLiveData.setValue(Boolean.valueOf(result));
    }
}
