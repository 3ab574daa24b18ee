/*
 * Base for session events holding a microsecond timestamp and a nanosecond time, each either
 * passed in or read from the clock at construction; toString names the event kind.
 */
package app.session.events;

import com.instabug.library.util.TimeUtils;

import kotlin.NoWhenBranchMatchedException;

public abstract class SessionEvent {
    public final long microTimestamp;
    public final long nanoTimestamp;

    // Bit 1 of defaultsMask takes the current micro timestamp, bit 2 the current nano time.
    public SessionEvent(long microTime, long nanoTime, int defaultsMask) {
        // Example: mask 3 sets both bits, so both passed values are ignored and the clock is read;
        // mask 0 keeps both passed values.
        microTime = (defaultsMask & 1) != 0 ? TimeUtils.currentTimeStampMicroSeconds() : microTime;
        nanoTime = (defaultsMask & 2) != 0 ? TimeUtils.nanoTime() : nanoTime;
        this.microTimestamp = microTime;
        this.nanoTimestamp = nanoTime;
    }

    public String toString() {
        if (this instanceof DefaultSessionSettings) {
            return "End";
        }
        if (this instanceof EmptySessionSettings) {
            return "Start";
        }
        if (this instanceof StopEvent) {
            return "Stop";
        }
        // Any subclass other than the three checked above makes toString throw.
        throw new NoWhenBranchMatchedException();
    }
}
