/*
 * Observer that turns an incoming active flag into a derived Boolean and pushes it into a
 * MediatorLiveData. The result is true only when the flag is false and the item's stream state is
 * "live" or "recorded"; every other combination yields false.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import app.stream.ui.StreamUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStateObserver implements Observer {
    public final MediatorLiveData output;
    public final ViewPagerStreamViewItemViewModel viewModel;

    public LiveStateObserver(MediatorLiveData mediatorLiveData, ViewPagerStreamViewItemViewModel flexItemViewModel) {
        this.output = mediatorLiveData;
        this.viewModel = flexItemViewModel;
    }

    @Override
    public final void onChanged(Object isActive) {
        MutableLiveData mediatorLiveData = this.output;
        ViewPagerStreamViewItemViewModel flexItemViewModel = this.viewModel;
        Boolean active = (Boolean) isActive;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(flexItemViewModel, "this$0");
        // A null flag throws here rather than being read as false.
        Intrinsics.checkNotNullExpressionValue(active, "it");
        boolean booleanValue = active.booleanValue();
        StreamUiModel streamUiModel = flexItemViewModel.getStream();
        boolean result = false;
        // Intrinsics.areEqual is null-safe. A missing stream or a null state matches neither
        // string, so isLiveOrRecorded ends up false.
        boolean areEqual = Intrinsics.areEqual(streamUiModel == null ? null : streamUiModel.getStreamState(), "live");
        boolean isLiveOrRecorded = true;
        if (!areEqual) {
            StreamUiModel streamUiModel2 = flexItemViewModel.getStream();
            if (!Intrinsics.areEqual(streamUiModel2 == null ? null : streamUiModel2.getStreamState(), "recorded")) {
                isLiveOrRecorded = false;
            }
        }
        // Example: flag false with state "recorded" gives true, flag true with state "live" gives
        // false, and flag false with no stream gives false.
        if (!booleanValue && isLiveOrRecorded) {
            result = true;
        }
        // A value is set on every call, even when it equals the previous one. LiveData.setValue
        // must run on the main thread.
        mediatorLiveData.setValue(Boolean.valueOf(result));
    }
}
