/*
 * Captures, once at construction, a monotonic nanoTime reading and wall-clock milliseconds, plus
 * each converted to microseconds. The conversion truncates, so 5,000,999 ns gives 5,000 µs, while
 * 1,700 ms gives exactly 1,700,000 µs.
 */
package app.apm.network;

public class Timestamp {

    public final long startNanos, startMillis, startMicros, wallClockMicros;

    public Timestamp() {
        this.startNanos = System.nanoTime();
        this.startMillis = System.currentTimeMillis();
        this.startMicros = startNanos / 1000;
        this.wallClockMicros = startMillis * 1000;
    }

    public long getStartNanos() {
        return startNanos;
    }

    public long getWallClockMicros() {
        return wallClockMicros;
    }

    public long getStartMillis() {
        return startMillis;
    }
}
