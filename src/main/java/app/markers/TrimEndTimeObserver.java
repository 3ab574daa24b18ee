/*
 * Converts the trim end slider's percentage into a position within the video and stores it in the
 * view model's trimEnd, logging the duration and the result.
 */
package app.markers;

import android.util.Log;

import androidx.lifecycle.Observer;


import com.selrevel.ui.aldatro.videotrim.TrimViewModel;
import com.selrevel.ui.utils.TimeUtils;

import androidx.lifecycle.MutableLiveData;

public final class TrimEndTimeObserver implements Observer {
    public final TrimViewModel viewModel;

    public TrimEndTimeObserver(TrimViewModel trimViewModel) {
        this.viewModel = trimViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        TrimViewModel viewModel = this.viewModel;
        Long percent = (Long) value;
        MutableLiveData<Long> endPosition = viewModel.trimEnd;
        // The duration must already be set; a null duration throws when it is unboxed below.
        Object duration = viewModel.duration.getValue();
        float ratio = ((Number) duration).floatValue() / 100.0F;
        // A duration of 60000 and a percent of 25 give 600 * 25 = 15000; the float product is
        // truncated, and percent is not clamped to 0..100.
        endPosition.setValue((long) (ratio * percent.longValue()));
        Object duration1 = viewModel.duration.getValue();
        Log.d("RANGE", "Duration: " + TimeUtils.INSTANCE.formatElapsedHms(((Number) duration1).longValue()));
        StringBuilder builder = new StringBuilder().append("End At: ");
        Object duration2 = viewModel.duration.getValue();
        builder.append((long) (((Number) duration2).floatValue() / 100.0F * percent.longValue()));
        Log.d("RANGE", builder.toString());
    }
}
