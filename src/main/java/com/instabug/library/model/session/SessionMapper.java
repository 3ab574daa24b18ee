/*
 * Converts a core session between its stored form and its upload form. toContentValues and
 * toCoreSession mirror each other over the session_table columns, with users_page_enabled stored
 * as 1 or 0. For upload, toRemoteEntity reads the SyncedField fields by reflection into an id and
 * a field map. toDTO groups those entities with shared fields into a batch, and toJson writes the
 * batch out. toRequest then turns each top-level key of that JSON into a parameter of a POST to
 * /sessions.
 */
package com.instabug.library.model.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.annotation.SyncedField;
import app.capture.util.SdkUtils;
import app.core.FieldReader;
import app.core.settings.SettingsManager;
import app.sdk.core.network.request.Request2;

/**
 * Maps the core session between its forms: the database row (session_table), the upload's
 * entities and batches, their JSON and the upload request.
 */
public final class SessionMapper {

    private SessionMapper() {
    }

    public static ContentValues toContentValues(SessionLocalEntity entity) {
        CoreSession session = entity.session;
        ContentValues values = new ContentValues();
        // These column names must match those toCoreSession reads; a renamed column there makes
        // getColumnIndexOrThrow throw.
        values.put("session_id", session.getId());
        values.put("uuid", session.getUuid());
        // Stored in the row, but toCoreSession does not read it back because CoreSession has no
        // sync status.
        values.put("sync_status", entity.syncStatus);
        values.put("user_email", session.getUserEmail());
        values.put("user_name", session.getUserName());
        values.put("os", session.getOs());
        values.put("device", session.getDevice());
        values.put("sdk_version", session.getSdkVersion());
        values.put("app_version", session.getAppVersion());
        values.put("app_token", session.getAppToken());
        values.put("started_at", session.getStartedAt());
        values.put("duration", session.getDuration());
        // Written as 1 or 0; toCoreSession reads the column back as true only for exactly 1.
        values.put("users_page_enabled", session.isUsersPageEnabled() ? 1 : 0);
        values.put("production_usage", session.getProductionUsage());
        return values;
    }

    /** The session of the cursor's current row of session_table. */
    public static CoreSession toCoreSession(Cursor cursor) {
        // The cursor must already sit on a row. Every column is looked up by name, so a missing
        // column throws IllegalArgumentException.
        return new CoreSession(
                string(cursor, "session_id"), string(cursor, "uuid"), string(cursor, "user_email"),
                string(cursor, "user_name"), string(cursor, "os"), string(cursor, "device"),
                string(cursor, "sdk_version"), string(cursor, "app_version"), string(cursor, "app_token"),
                cursor.getLong(cursor.getColumnIndexOrThrow("started_at")),
                cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                cursor.getInt(cursor.getColumnIndexOrThrow("users_page_enabled")) == 1,
                string(cursor, "production_usage"));
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /** A whole session: every synced field that has a value, under its column name. */
    public static SessionRemoteEntity toRemoteEntity(CoreSession session) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // getDeclaredFields returns only the fields declared on the runtime class, not inherited
        // ones. The LinkedHashMap keeps whatever order reflection returns.
        for (Field field : session.getClass().getDeclaredFields()) {
            // Needed because CoreSession's fields are private.
            field.setAccessible(true);
            if (field.getAnnotation(SyncedField.class) != null) {
                Object value = FieldReader.getFieldValue(field, session);
                // Null values such as an absent email are left out. The long fields are boxed and
                // so are always present.
                if (value != null) {
                    // The key is whatever SdkUtils.getFieldName returns for this field and the
                    // session's users-page flag.
                    fields.put(SdkUtils.getFieldName(field, session.isUsersPageEnabled()), value);
                }
            }
        }
        return toRemoteEntity(session.getId(), fields);
    }

    public static SessionRemoteEntity toRemoteEntity(String id, Map<String, Object> fields) {
        return new SessionRemoteEntity(id, fields);
    }

    /** A batch of one session: nothing is shared. */
    public static SessionsBatchDTO toDTO(SessionRemoteEntity session) {
        // With an empty common map, every field stays inside the session's own JSON object.
        return toDTO(Collections.emptyMap(), Collections.singletonList(session));
    }

    public static SessionsBatchDTO toDTO(Map<String, Object> commonFields, List<SessionRemoteEntity> sessions) {
        return new SessionsBatchDTO(commonFields, sessions);
    }

    /**
     * The ids are returned in the same order as the batch's sessions.
     */
    public static List<String> toIDs(SessionsBatchDTO batch) {
        List<String> ids = new ArrayList<>();
        for (SessionRemoteEntity session : batch.sessions) {
            ids.add(session.id);
        }
        return ids;
    }

    /**
     * The shared fields at the top, the store under "production_usage", and "sessions": one object
     * a session, its id and its own fields. A value JSON can't hold (NaN) throws IllegalArgumentException.
     */
    public static JSONObject toJson(SessionsBatchDTO batch) {
        try {
            return json(batch);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject json(SessionsBatchDTO batch) throws JSONException {
        JSONObject json = new JSONObject();
        // Common fields go first, so a common key named "production_usage" or "sessions" is
        // replaced by the later puts.
        for (Map.Entry<String, Object> entry : batch.commonFields.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        if (batch.getProductionUsage() != null) {
            json.put("production_usage", batch.getProductionUsage());
        }
        JSONArray sessions = new JSONArray();
        for (SessionRemoteEntity session : batch.sessions) {
            JSONObject item = new JSONObject();
            // "id" is put before the session's own fields, so a field whose key is "id" would
            // replace it.
            item.put("id", session.id);
            for (Map.Entry<String, Object> entry : session.fields.entrySet()) {
                item.put(entry.getKey(), entry.getValue());
            }
            sessions.put(item);
        }
        json.put("sessions", sessions);
        return json;
    }

    /** POST /sessions with the batch's JSON as its body, identified by the app token. */
    public static Request2 toRequest(JSONObject json) {
        Request2.Builder builder = new Request2.Builder();
        builder.endpoint = "/sessions";
        builder.method = "POST";
        String appToken = SettingsManager.getInstance().getAppToken();
        // A missing app token is sent as an empty header value rather than leaving the header out.
        builder.addHeader(new RequestParameter<>("IBG-APP-TOKEN", appToken == null ? "" : appToken));
        // Each top-level key becomes one parameter. For example,
        // {"production_usage":"other","sessions":[...]} yields two parameters, and the second one
        // carries the whole JSONArray.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.addParameter(new RequestParameter<>(key, json.opt(key)));
        }
        return new Request2(builder);
    }
}
