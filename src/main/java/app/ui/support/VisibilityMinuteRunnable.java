/*
 * Self-rescheduling check that reports each full minute a position stays visible. While the shared
 * ThrottleState marks the position visible, a run does one of two things. It either reports a
 * finished minute and restarts the timer, or waits out the rest of the minute. Either way, it
 * posts a fresh copy of itself to the tracker's main handler.
 */
package app.ui.support;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class VisibilityMinuteRunnable implements Runnable {
    public final ThrottleState tracker;
    public final int position;
    public final Function1 oneMinuteVisible;

    public VisibilityMinuteRunnable(ThrottleState throttleState, int position, Function1 oneMinuteVisible) {
        this.tracker = throttleState;
        this.position = position;
        this.oneMinuteVisible = oneMinuteVisible;
    }

    @Override
    public final void run() {
        ThrottleState tracker = this.tracker;
        int position = this.position;
        Function1 oneMinuteVisible = this.oneMinuteVisible;
        // Comparing with TRUE means a false or missing visibility entry ends the chain. Nothing is
        // reposted, so marking a position hidden stops its checks.
        if (Intrinsics.areEqual(tracker.visibility.get(position), Boolean.TRUE)) {
            Long visibleSince = (Long) tracker.visibleSince.get(position);
            // This needs at least 60000 ms since the start time. A too recent start is checked
            // again once the rest of the minute has passed; a missing one posts nothing further.
            boolean minutePassed = visibleSince != null && System.currentTimeMillis() - visibleSince.longValue() >= 60000L;
            if (minutePassed) {
                oneMinuteVisible.invoke(position);
                Log.d("VisibilityTracker", "Position " + position + " Has Been Visible for Another Minute");
                tracker.visibleSince.put(position, System.currentTimeMillis());
                // Check again after another minute
                tracker.mainHandler.postDelayed(new VisibilityMinuteRunnable(tracker, position, oneMinuteVisible), 60000L);
            } else if (visibleSince != null) {
                // Example: a start 45000 ms ago leaves 15000 ms, so the next check runs 15 seconds
                // later. A start lying in the future gives more than 60000, and min caps the wait
                // at one minute.
                long remaining = 60000L - (System.currentTimeMillis() - visibleSince.longValue());
                tracker.mainHandler.postDelayed(new VisibilityMinuteRunnable(tracker, position, oneMinuteVisible), Math.min(remaining, 60000L));
            }
        }
    }
}
