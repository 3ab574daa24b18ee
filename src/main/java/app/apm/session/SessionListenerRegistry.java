/*
 * Holds session start listeners in a concurrent set, so duplicates are dropped.
 */
package app.apm.session;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SessionListenerRegistry {
   public final Set listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
