package app.media.memory;

/** Heap figures for the image decoders. */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** Bytes the heap can still grow by: its limit less what is in use now. */
    public static long availableMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
