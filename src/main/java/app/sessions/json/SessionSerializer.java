package app.sessions.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.cleanup.model.SessionData;

/**
 * Interface for converting a collection of SessionData objects into a JSON array.
 */
public interface SessionSerializer {

    /**
     * Implementations map each session to one element of the returned array.
     */
    JSONArray toJson(List<SessionData> sessions) throws JSONException;
}
