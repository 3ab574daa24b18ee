/*
 * Maps an IbgSession to and from one flat database row. toMap writes the nested user data, app
 * data and start time as separate named columns in a ContentValuesBuilder. fromMap reads those
 * same column names from a DecodingCursor and rebuilds the nested objects. Both enums are stored
 * by name, and production usage is stored as JSON text. toJsonIfNeeded separately turns bracketed
 * or braced text into org.json values.
 */
package app.session.events;

import com.instabug.library.model.v3Session.x_2;
import com.instabug.library.model.v3Session.y_2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__IndentKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.statement.ContentValuesBuilder;
import app.db.statement.DecodingCursor;
import app.media2.CoreUtils;

public final class SessionJsonMapper {
    public static final SessionJsonMapper INSTANCE = new SessionJsonMapper();

    public final ContentValuesBuilder toMap(IbgSession session) {
        Intrinsics.checkNotNullParameter(session, "<this>");
        ContentValuesBuilder values = new ContentValuesBuilder();
        values.putString("session_id", session.id, true);
        values.putLong("duration", session.durationMicros, false);
        // Booleans go through CoreUtils.toTriState and are stored as integers. fromMap reads them
        // back with getBooleanFromCursor.
        values.putInteger("v2_session_sent", CoreUtils.toTriState(session.v2SessionSent), false);
        // Enums are stored by name(), and fromMap restores them with valueOf. Renaming a constant
        // therefore makes rows stored under the old name throw IllegalArgumentException.
        values.putString("stitching_state", session.stitchingState.name(), false);
        values.putString("sync_status", session.syncStatus.name(), true);
        ProductionUsage usage = session.productionUsage;
        String usageJson;
        // A null productionUsage is stored as a null column, and fromMap turns a null column back
        // into null.
        if (usage == null) {
            usageJson = null;
        } else {
            Intrinsics.checkNotNullParameter(usage, "<this>");
            HashMap map = new HashMap<>();
            // writeTo fills the map, and the JSONObject built from it becomes the text that
            // fromMap parses with keys su, pua, pub, puc, pufr and pus.
            usage.writeTo(map);
            usageJson = new JSONObject(map).toString();
            Intrinsics.checkNotNullExpressionValue(usageJson, "hashMapOf<String, Any>()\u2026)\n            .toString()");
        }
        values.putString("production_usage", usageJson, false);
        StartTime startTime = session.startTime;
        values.putLong("background_start_time", startTime.backgroundMicroStartTime, false);
        values.putLong("nano_start_time", startTime.startNanoTime, false);
        values.putLong("foreground_start_time", startTime.foregroundMicroStartTime, false);
        SessionUserData userData = session.userData;
        values.putString("uuid", userData.uuid, true);
        values.putString("user_events", userData.userEvents, false);
        values.putString("user_attributes", userData.customAttributes, false);
        values.putString("user_email", userData.userEmail, false);
        String userName = userData.userName;
        // A null userName is stored as an empty string, so after a round trip it reads back as ""
        // rather than null.
        values.putString("user_name", userName == null ? "" : userName, false);
        values.putInteger("users_page_enabled", CoreUtils.toTriState(userData.usersPageEnabled), false);
        SessionAppData appData = session.appData;
        values.putString("app_token", appData.appToken, false);
        values.putString("os", appData.os, false);
        values.putString("device", appData.device, false);
        values.putString("sdk_version", appData.sdkVersion, false);
        values.putString("app_version", appData.appVersion, false);
        return values;
    }

    public final IbgSession fromMap(DecodingCursor cursor) throws JSONException {
        // session_serial is read here but toMap never puts it, so the serial comes from the stored
        // row rather than from a mapped value.
        long session_serial = CoreUtils.getLongFromCursor(cursor, "session_serial");
        String session_id = CoreUtils.getNonNullStringFromCursor(cursor, "session_id");
        String uuid = CoreUtils.getNonNullStringFromCursor(cursor, "uuid");
        String user_name = CoreUtils.getStringFromCursor(cursor, "user_name");
        String user_email = CoreUtils.getStringFromCursor(cursor, "user_email");
        boolean users_page_enabled = CoreUtils.getBooleanFromCursor(cursor, "users_page_enabled");
        String user_events = CoreUtils.getStringFromCursor(cursor, "user_events");
        String user_attributes = CoreUtils.getStringFromCursor(cursor, "user_attributes");
        // The argument order follows the SessionUserData constructor, not the order in which the
        // columns were read.
        SessionUserData user_data = new SessionUserData(uuid, user_name, user_email, user_attributes, users_page_enabled, user_events);
        String device = CoreUtils.getNonNullStringFromCursor(cursor, "device");
        String sdk_version = CoreUtils.getStringFromCursor(cursor, "sdk_version");
        String app_token = CoreUtils.getStringFromCursor(cursor, "app_token");
        String app_version = CoreUtils.getStringFromCursor(cursor, "app_version");
        String os = CoreUtils.getNonNullStringFromCursor(cursor, "os");
        // The argument order is token, os, device, app version, sdk version, matching the
        // SessionAppData constructor.
        SessionAppData app_data = new SessionAppData(app_token, os, device, app_version, sdk_version);
        x_2 stitching_state = x_2.valueOf(CoreUtils.getNonNullStringFromCursor(cursor, "stitching_state"));
        long duration = CoreUtils.getLongFromCursor(cursor, "duration");
        String production_usage = CoreUtils.getStringFromCursor(cursor, "production_usage");
        ProductionUsage production_usage_data;
        if (production_usage == null) {
            production_usage_data = null;
        } else {
            Intrinsics.checkNotNullParameter(production_usage, "<this>");
            // Malformed stored text makes this JSONObject constructor throw JSONException, which
            // fromMap passes on to its caller.
            JSONObject usage_json = new JSONObject(production_usage);
            // Missing keys fall back to defaults: su becomes "other" and each flag becomes false.
            String store_url = usage_json.optString("su", "other");
            boolean pua = usage_json.optBoolean("pua", false);
            boolean pub = usage_json.optBoolean("pub", false);
            boolean puc = usage_json.optBoolean("puc", false);
            boolean pufr = usage_json.optBoolean("pufr", false);
            boolean pus = usage_json.optBoolean("pus", false);
            Intrinsics.checkNotNullExpressionValue(store_url, "optString(STORE_URL_KEY, DEFAULT_STORE_URL)");
            // The flags are passed as pub, pus, pufr, pua, puc to match the constructor, not in
            // the order they were read.
            production_usage_data = new ProductionUsage(store_url, pub, pus, pufr, pua, puc);
        }
        long nano_start_time = CoreUtils.getLongFromCursor(cursor, "nano_start_time");
        long foreground_start_time = CoreUtils.getLongFromCursor(cursor, "foreground_start_time");
        long background_start_time = CoreUtils.getLongFromCursor(cursor, "background_start_time");
        // StartTime takes nano, background, foreground, which is not the order the columns were
        // read.
        StartTime start_time = new StartTime(nano_start_time, background_start_time, foreground_start_time);
        boolean v2SessionSent = CoreUtils.getBooleanFromCursor(cursor, "v2_session_sent");
        y_2 sync_status = y_2.valueOf(CoreUtils.getNonNullStringFromCursor(cursor, "sync_status"));
        return new IbgSession(session_serial, session_id, user_data, app_data, stitching_state, v2SessionSent, start_time, production_usage_data, duration, sync_status);
    }

    // Parses bracketed text into a JSONArray and braced text into a JSONObject; anything else is returned as is
    public final Object toJsonIfNeeded(Object value) throws JSONException {
        // value must be non-null because toString is called on it. Text that is bracketed or
        // braced but malformed throws JSONException rather than falling through.
        String text = value.toString();
        Object result;
        // The array check runs before the object check; for example, "[1,2]" becomes a JSONArray.
        if (StringsKt__IndentKt.R(text, "[", false, 2) && StringsKt__IndentKt.h(value.toString(), "]", false, 2)) {
            result = new JSONArray(value.toString());
        } else if (StringsKt__IndentKt.R(value.toString(), "{", false, 2) && StringsKt__IndentKt.h(value.toString(), "}", false, 2)) {
            result = new JSONObject(value.toString());
        } else {
            // The original object is returned, not its string form, so a value that is not JSON
            // text keeps its type; a Long, for instance, stays a Long.
            result = value;
        }

        return result;
    }
}
