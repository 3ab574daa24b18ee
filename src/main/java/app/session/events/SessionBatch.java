/*
 * Groups a map of common keys with a list of sessions and a separate list of ids. All three must
 * be non-null. The raw types leave the element types unchecked.
 */
package app.session.events;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SessionBatch {
    public final Map commonKeys;
    public final List sessions;
    public final List sessionsIds;

    public SessionBatch(Map commonKeys, List sessions, List sessionsIds) {
        Intrinsics.checkNotNullParameter(commonKeys, "commonKeys");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        this.commonKeys = commonKeys;
        this.sessions = sessions;
        this.sessionsIds = sessionsIds;
    }
}
