/*
 * Immutable value holding three start times of a session, a nanosecond start plus background and
 * foreground microsecond starts, with equality, hashing and a readable form over all three.
 */
package app.session.events;

public final class StartTime {
    public static final DefaultsHolderC Companion = new DefaultsHolderC();
    public final long backgroundMicroStartTime;
    public final long foregroundMicroStartTime;
    public final long startNanoTime;

    public StartTime(long startNanoTime, long backgroundMicroStartTime, long foregroundMicroStartTime) {
        this.startNanoTime = startNanoTime;
        this.backgroundMicroStartTime = backgroundMicroStartTime;
        this.foregroundMicroStartTime = foregroundMicroStartTime;
    }

    /**
     * A foreground start of -1 marks that none was recorded; any other value, 0 included, counts
     * as present.
     */
    public final boolean isForegroundMissing() {
        return foregroundMicroStartTime == -1L;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTime)) {
            return false;
        }
        StartTime other = (StartTime) obj;
        if (startNanoTime != other.startNanoTime) {
            return false;
        }
        if (backgroundMicroStartTime != other.backgroundMicroStartTime) {
            return false;
        }
        return foregroundMicroStartTime == other.foregroundMicroStartTime;
    }

    @Override
    public int hashCode() {
        // Example: times 1, 2 and 3 hash to (1*31+2)*31+3 = 1026, since Long.hashCode of a small
        // non-negative long equals the value.
        return (Long.hashCode(startNanoTime) * 31 + Long.hashCode(backgroundMicroStartTime)) * 31 + Long.hashCode(foregroundMicroStartTime);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StartTime(startNanoTime=");
        sb.append(startNanoTime);
        sb.append(", backgroundMicroStartTime=");
        sb.append(backgroundMicroStartTime);
        sb.append(", foregroundMicroStartTime=");
        return sb.append(foregroundMicroStartTime).append(')').toString();
    }
}
