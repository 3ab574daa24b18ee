/*
 * Observer mapping an active flag to a Boolean in a MediatorLiveData. It gives true only when the
 * flag is true, the item's stream state is "recorded" or "live", and the item's fetched-status
 * flag currently reads true. Every other case gives false.
 */
package app.stream.listeners3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import app.stream.ui.StreamUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingLiveObserver implements Observer {
    public final MediatorLiveData output;
    public final ViewPagerStreamViewItemViewModel viewModel;

    public RecordingLiveObserver(MediatorLiveData mediatorLiveData, ViewPagerStreamViewItemViewModel viewPagerStreamViewItemViewModel) {
        this.output = mediatorLiveData;
        this.viewModel = viewPagerStreamViewItemViewModel;
    }

    @Override
    public final void onChanged(Object streamActive) {
        boolean result;
        MutableLiveData mediatorLiveData = this.output;
        ViewPagerStreamViewItemViewModel viewPagerStreamViewItemViewModel = this.viewModel;
        Boolean active = (Boolean) streamActive;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(viewPagerStreamViewItemViewModel, "this$0");
        // A null flag throws here instead of counting as inactive.
        Intrinsics.checkNotNullExpressionValue(active, "it");
        if (active.booleanValue()) {
            StreamUiModel streamUiModel = viewPagerStreamViewItemViewModel.getStream();
            // "recorded" is tested first and then "live". A missing stream or null state matches
            // neither, so it emits false and returns early.
            if (!Intrinsics.areEqual(streamUiModel == null ? null : streamUiModel.getStreamState(), "recorded")) {
                StreamUiModel streamUiModel2 = viewPagerStreamViewItemViewModel.getStream();
                if (!Intrinsics.areEqual(streamUiModel2 == null ? null : streamUiModel2.getStreamState(), "live")) {
                    result = false;
                    mediatorLiveData.setValue(Boolean.valueOf(result));
                    return;
                }
            }
            // Here the answer is whatever the fetched-status flag holds at this moment. Example:
            // flag true, state "live" and fetched false emit false; with fetched true they emit
            // true.
            result = viewPagerStreamViewItemViewModel.getHasFetchedStatus().get();
        } else {
            result = false;
        }
        // The inactive branch and the fetched-status branch both emit here; only the
        // no-matching-state case sets its value above and returns. setValue requires the main
        // thread.
        mediatorLiveData.setValue(Boolean.valueOf(result));
    }
}
