/*
 * Splits a list of session maps into three parts: the values shared by all sessions, the
 * per-session remainder, and the list of session ids. Shared keys are sent once as common data and
 * removed from each session map. The "id" key is never treated as shared, so it stays in each
 * session.
 */
package app.session.sync2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.session.events.SessionBatch;

public final class DefaultSessionsBatchBuilder implements SessionsBatchBuilder {

    public static final DefaultSessionsBatchBuilder instance = new DefaultSessionsBatchBuilder();

    public static final List<String> excludedKeys = Collections.singletonList("id");

    @Override
    public SessionBatch buildBatch(List<Map<String, Object>> sessions) {
        Set<String> keys = new LinkedHashSet<>();

        for(Map<String, Object> session : sessions) {
            keys.addAll(session.keySet());
        }

        // values shared by every session are sent once, next to the sessions list
        Map<String, Object> output = new LinkedHashMap<>();

        for(String key : keys) {
            List<Object> commonValues = new ArrayList<>(sessions.size());

            for(Map<String, Object> session : sessions) {
                commonValues.add(session.get(key));
            }

            // A key is common only when every session holds the same value under it. A missing key
            // reads as null, so if all sessions lack the key or map it to null, requireNonNull
            // below throws NullPointerException.
            if(new HashSet<>(commonValues).size() == 1) {
                if(commonValues.size() == sessions.size()) {
                    if(!excludedKeys.contains(key)) {
                        Object commonValue = commonValues.get(0);
                        Objects.requireNonNull(commonValue);
                        output.put(key, commonValue);
                    }
                }
            }
        }

        List<Map<String, Object>> sessionsMap = new ArrayList<>(sessions.size());

        // For example, [{id:a, os:x, d:5}, {id:b, os:x, d:7}] gives common {os:x} and sessions
        // [{id:a, d:5}, {id:b, d:7}]. With a single session, every key except id becomes common.
        for(Map<String, Object> session : sessions) {
            Map<String, Object> filtered = new LinkedHashMap<>();

            for(Map.Entry<String, Object> entry : session.entrySet()) {
                if(!output.containsKey(entry.getKey())) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }

            sessionsMap.add(filtered);
        }

        List<String> sessionsIds = new ArrayList<>();
        for(Map<String, Object> session : sessions) {
            String id = (String) session.get("id");

            // Sessions without an id are left out of the id list but still stay in the sessions
            // list.
            if(id != null) {
                sessionsIds.add(id);
            }
        }
        return new SessionBatch(output, sessionsMap, sessionsIds);
    }
}
