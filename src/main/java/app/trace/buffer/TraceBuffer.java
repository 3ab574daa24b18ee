package app.trace.buffer;

import java.util.Arrays;

import app.apm.log.ApmLogger;
import app.apm.network.EmptyTimestamp;
import app.apm.network.Timestamp;

// Fixed 11-slot buffer; every slot starts as an EmptyTimestamp placeholder.
public class TraceBuffer {
    public final Timestamp[] slots = new Timestamp[11];
    public boolean closed = false;
    public final BatchConverter converter;

    public TraceBuffer(BatchConverter converter, ApmLogger logger) {
        this.converter = converter;
        // A single EmptyTimestamp instance fills every slot. Unused slots are recognised by type,
        // not by identity.
        Arrays.fill(slots, new EmptyTimestamp());
    }

    // Replaces a slot only while it still holds the placeholder.
    public void replaceSlot(int idx, Timestamp ts) {
        // An out-of-range index or an already-filled slot is silently ignored, so the first write
        // to a slot wins.
        if (idx >= 0 && idx < slots.length && slots[idx] instanceof EmptyTimestamp) {
            slots[idx] = ts;
        }
    }
}
