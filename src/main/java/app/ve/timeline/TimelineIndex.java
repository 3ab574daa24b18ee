/*
 * Converts between a time on the whole timeline and a time inside one trimmed record range.
 * setRecordRanges stores each range's trimmed duration under its list index and caches the total.
 * bundleAt splits an absolute time into range index and offset, and toAbsolute and resolveWindow
 * add earlier durations back.
 */
package app.ve.timeline;

import android.util.SparseIntArray;

import app.effects.gl.GLEffectsDrawer;

import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.domain.VideoRecordRange;

import java.util.List;

public class TimelineIndex implements GLEffectsDrawer.WindowResolver {
    public final SparseIntArray durations = new SparseIntArray();
    public int totalDuration;

    public TimeBundle bundleAt(int time) {
        int offset;
        int index = 0;
        // Zero or negative times, and an empty index, all map to the start of range 0.
        if (time <= 0 || this.durations.size() == 0) {
            return new TimeBundle(0, 0);
        }
        if (time <= this.totalDuration) {
            int cumulative = 0;
            offset = 0;
            while (true) {
                if (index >= this.durations.size()) {
                    // no range contains the time: fall back to the start
                    index = 0;
                    offset = 0;
                    break;
                }
                cumulative += this.durations.get(this.durations.keyAt(index));
                if (time <= cumulative) {
                    // Example: durations [1000, 2000, 500] and time 2500 give range 1, offset
                    // 1500; a boundary time such as 1000 stays at the end of range 0.
                    offset = time - offset;
                    break;
                }
                index++;
                offset = cumulative;
            }
        } else {
            // Times past the end clamp to the last range at its full duration, so 4000 gives range
            // 2, offset 500.
            int lastIndex = this.durations.size() - 1;
            offset = this.durations.get(this.durations.keyAt(lastIndex));
            index = lastIndex;
        }
        return new TimeBundle(index, offset);
    }

    @Override
    public int resolveWindow(int window, int time) {
        return sumBefore(window) + time;
    }

    public void setRecordRanges(List<VideoRecordRange> list) {
        this.durations.clear();
        int index = 0;
        while (index < list.size()) {
            this.durations.put(index, (int) list.get(index).getTrimmedDurationMs());
            index++;
        }
        this.totalDuration = sumBefore(this.durations.size());
    }

    public int sumBefore(int count) {
        if (count < 0) {
            return 0;
        }
        int sum = 0;
        for (int index = 0; index < count; index++) {
            sum += this.durations.get(index);
        }
        return sum;
    }

    public int toAbsolute(TimeBundle timeBundle) {
        return sumBefore(timeBundle.getWindow()) + timeBundle.getTime();
    }
}
