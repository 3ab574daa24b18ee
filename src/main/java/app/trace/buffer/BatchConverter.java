package app.trace.buffer;

import app.apm.network.Timestamp;
import app.session.SessionConfig;

// Converts the buffer's timestamp slots into a session config.
public interface BatchConverter {
    /**
     * Slots that were never filled still hold EmptyTimestamp placeholders.
     */
    SessionConfig convert(Timestamp[] slots);
}
