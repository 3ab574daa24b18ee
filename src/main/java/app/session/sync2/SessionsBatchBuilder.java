/*
 * Contract for turning per-session maps into a SessionBatch for upload.
 */
package app.session.sync2;

import java.util.List;
import java.util.Map;

import app.session.events.SessionBatch;

public interface SessionsBatchBuilder {

    SessionBatch buildBatch(List<Map<String, Object>> sessions);
}
