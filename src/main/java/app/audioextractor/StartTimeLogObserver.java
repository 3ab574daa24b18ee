/*
 * Logs the start of a trim selection under the RANGE tag each time a new position arrives,
 * alongside the total from the view model's clipStart. The position counts as a percentage of that
 * total.
 */
package app.audioextractor;

import android.util.Log;

import com.selrevel.ui.utils.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

public final class StartTimeLogObserver implements g0<Long> {
    public final TrimViewModel2 viewModel;

    public StartTimeLogObserver(TrimViewModel2 trimViewModel2) {
        this.viewModel = trimViewModel2;
    }

    @Override // r.u.g0
    public final void onChanged(Long position) {
        TrimViewModel2 trimViewModel2 = this.viewModel;
        Intrinsics.i(trimViewModel2, "this$0");
        Long duration = trimViewModel2.clipStart.d();
        // Nothing is logged until clipStart yields a non-null total.
        if (duration != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Duration: ");
            sb.append(TimeUtils.formatElapsedHms(duration.longValue()));
            Log.d("RANGE", sb.toString());
            StringBuilder startBuilder = new StringBuilder();
            startBuilder.append("Start At: ");
            // For a total of 60000 a percent is 600.0, so a position of 10 logs 6000 after
            // truncation to long.
            float onePercent = duration.longValue() / 100.0f;
            Intrinsics.h(position, "it");
            startBuilder.append(TimeUtils.formatElapsedHms((long) (onePercent * position.longValue())));
            Log.d("RANGE", startBuilder.toString());
        }
    }
}
