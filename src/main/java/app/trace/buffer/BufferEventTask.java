package app.trace.buffer;

import app.apm.network.Timestamp;

// Fills slot 9 of the trace buffer with a fresh timestamp.
public final class BufferEventTask implements Runnable {

    public final TraceBuffer traceBuffer;

    public BufferEventTask(TraceBuffer traceBuffer) {
        this.traceBuffer = traceBuffer;
    }

    @Override
    public final void run() {
        // Only the first run has an effect. After that, replaceSlot ignores slot 9 because it no
        // longer holds a placeholder.
        traceBuffer.replaceSlot(9, new Timestamp());
    }
}
