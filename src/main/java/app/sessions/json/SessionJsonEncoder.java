/*
 * Turns a list of session records into a JSON array with one object per session, keyed by short
 * field names. toJson walks the list in order. It writes name, mobile-data usage, user id, status
 * and request rate without checks, and adds the other fields only when they are set. The nested
 * configuration under "sl" is built only when both the session's config and the encoder's context
 * are non-null.
 */
package app.sessions.json;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cleanup.model.SessionConfig;
import app.cleanup.model.SessionData;
import app.sessions.context.SessionContext;

/**
 * Implementation of SessionSerializer that converts session data into a JSONArray.
 */
public class SessionJsonEncoder implements SessionSerializer {

    /**
     * Only its presence matters: toJson tests it for null and reads nothing else from it.
     */
    public final SessionContext context;

    /**
     * Constructs a SessionJsonEncoder with the given context.
     * @param context The SessionContext; when null, session configurations are not serialized.
     */
    public SessionJsonEncoder(SessionContext context) {
        this.context = context;
    }

    /**
     * Converts a list of SessionData objects into a JSONArray.
     * @param sessions The list of SessionData to convert.
     * @return A JSONArray representing the list of sessions.
     * @throws JSONException If there is an error during JSON object creation.
     */
    @Override
    public JSONArray toJson(List<SessionData> sessions) throws JSONException {
        // Output keeps input order, one object appended per session, so an empty list yields an
        // empty array; the list itself must be non-null for the loop.
        JSONArray array = new JSONArray();

        for (SessionData session : sessions) {
            JSONObject sessionObject = new JSONObject();

            sessionObject.put("n", session.name);
            sessionObject.put("dmus", session.dataMobileUsage);

            // -1 marks an unset date, and the two dates are emitted together or not at all:
            // lastDataDate 5 with syncDataDate -1 emits neither "ldd" nor "sdd".
            if (session.lastDataDate != -1 && session.syncDataDate != -1) {
                sessionObject.put("ldd", session.lastDataDate);
                sessionObject.put("sdd", session.syncDataDate);
            }

            sessionObject.put("ud", session.userId);
            sessionObject.put("st", session.status);
            sessionObject.put("rr", session.requestRate);

            // -1 means no battery level, so "bl" is omitted rather than sent as -1.
            if (session.battery != -1) {
                sessionObject.put("bl", session.battery);
            }

            if (session.carrier != null) {
                sessionObject.put("cn", session.carrier);
            }

            if (session.sentTime != null) {
                sessionObject.put("snt", session.sentTime);
            }

            if (session.orientation != null) {
                sessionObject.put("o", session.orientation);
            }

            if (session.model != null) {
                sessionObject.put("mn", session.model);
            }

            if (session.paused != null) {
                sessionObject.put("pws", session.paused);
            }

            SessionConfig config = session.config;

            // A config present without a context is dropped silently, and the session object has
            // no "sl" key.
            if (config != null && context != null) {
                String confType = config.type;
                Map<String, String> settings = config.settings;

                JSONObject sessionConfigurationJson = new JSONObject();
                sessionConfigurationJson.put("dmus", config.dataMobileUsage);
                sessionConfigurationJson.put("st", config.status);

                if (confType != null) {
                    sessionConfigurationJson.put("t", confType);
                }

                if (settings != null) {
                    JSONObject settingsJsonObject = new JSONObject();

                    // Each setting value is wrapped in a one-element array, so the settings
                    // {"a":"1"} become {"a":["1"]} under "stgs".
                    for (Map.Entry<String, String> entry : settings.entrySet()) {
                        JSONArray settingJsonArray = new JSONArray();
                        settingJsonArray.put(entry.getValue());
                        settingsJsonObject.put(entry.getKey(), settingJsonArray);
                    }
                    sessionConfigurationJson.put("stgs", settingsJsonObject);
                }

                sessionObject.put("sl", sessionConfigurationJson);
            }

            array.put(sessionObject);
        }

        return array;
    }
}
