/*
 * Logs, under the tag RANGE, the track duration and the end position derived from each observed
 * percentage, using the duration held in the view model's LiveData.
 */
package app.misabex.adapters;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.helpers.common.AppHelpers;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.ui.utils.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EndTimeObserver implements Observer {
    public final MusicSelectorViewModel viewModel;

    public EndTimeObserver(MusicSelectorViewModel musicSelectorViewModel) {
        this.viewModel = musicSelectorViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        MusicSelectorViewModel this$0 = this.viewModel;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Long mediaPlayerDuration = this$0.durationLiveData.getValue();
        // Until a duration has been published, emissions are ignored and nothing is logged.
        if (mediaPlayerDuration != null) {
            Log.d("RANGE", AppHelpers.startBuilder("Duration: ").append(TimeUtils.formatTime(mediaPlayerDuration.longValue())).toString());
            StringBuilder builder = new StringBuilder().append("End At: ");
            // The observed value is a percentage of the track duration
            float onePercent = mediaPlayerDuration.longValue() / 100.0F;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Example: duration 200000 gives onePercent 2000.0; an observed 75 yields 150000, in
            // the duration's units, with any fraction dropped by the long cast.
            AppHelpers.appendTimeAndLog((long) (onePercent * it.longValue()), builder, "RANGE");
        }
    }
}
