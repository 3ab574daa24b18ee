/*
 * Moves one captured network request into the APM network log table under a new session, carrying
 * its pending attributes along, then trims that table. NetworkLogMigrator.migrate writes the row
 * through TraceReader's database. It reads the request's attributes from the dangling attributes
 * table through NetworkLogReader's database and applies them one by one to the new row, subject to
 * a per-trace attribute limit. After a successful insert it notifies the TraceRecorder, deletes
 * this session's rows beyond the session log limit, then deletes the table's oldest rows beyond
 * the cache limit. Either database manager may be null, and the steps that need it are then
 * skipped.
 */
package app.network.store;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.Map;

import app.sdk.apm.di.ServiceLocator;
import app.apm.log.ApmLogger;
import app.apm.network.NetworkLog;
import app.sdk.apm.network.cache.tracking.TraceRecorder;
import app.sdk.apm.settings.SessionStore;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.session.stitching.StitchableSession;
import app.capture.util.SdkUtils;

public class NetworkLogMigrator {
    /**
     * When null, migrate returns at once and nothing is written.
     */
    public final TraceRecorder tracker;
    /**
     * Supplies the database that receives the migrated row, its attributes and the trimming
     * deletes; its logger reports attribute read errors and the limit warning.
     */
    public final TraceReader traceReader;
    public ApmLogger logger;
    /**
     * Supplies the database holding the dangling attributes, looked up by the log's
     * requestStartNanos.
     */
    public final NetworkLogReader networkLogReader;
    /**
     * Gives the per-session row limit and the preferences holding the overall cache limit.
     */
    public final SessionStore config;

    public NetworkLogMigrator(TraceReader traceReader, NetworkLogReader networkLogReader, SessionStore config, TraceRecorder tracker) {
        this.traceReader = traceReader;
        this.networkLogReader = networkLogReader;
        this.config = config;
        this.tracker = tracker;
        this.logger = ServiceLocator.getApmLogger();
    }

    /**
     * Expects networkLog as built by NetworkLogReader.readLog, so that requestStartNanos holds the
     * source row's log_id; the new row gets newSession's id as session_id. Nothing is rolled back
     * if a later step fails, and the debug line is printed even when no row was inserted.
     */
    public void migrate(NetworkLog networkLog, StitchableSession newSession) {
        if (tracker == null) return;
        String newSessionId = newSession.getId();
        DatabaseManager traceDatabase = traceReader.database;
        long insertionResult;
        // -1 marks a failed or skipped insert; every later step is keyed on the new row id.
        if (traceDatabase != null) {
            SqlDatabase db = traceDatabase.openDatabase();
            ContentValues values = new ContentValues();
            Long startTime = networkLog.startTime;
            // Nullable fields are put only when set and are left out of the insert otherwise.
            if (startTime != null) {
                values.put("start_time", startTime);
            }
            String url = networkLog.url;
            if (url != null) {
                values.put("url", url);
            }
            String method = networkLog.method;
            if (method != null) {
                values.put("method", method);
            }
            String requestContentType = networkLog.requestContentType;
            if (requestContentType != null) {
                values.put("request_content_type", requestContentType);
            }
            String responseContentType = networkLog.responseContentType;
            if (responseContentType != null) {
                values.put("response_content_type", responseContentType);
            }
            String errorMessage = networkLog.errorMessage;
            if (errorMessage != null) {
                values.put("error_message", errorMessage);
            }
            // The field-to-column pairing is the reverse of NetworkLogReader.readLog: host goes to
            // radio, protocol to carrier, carrier to graph_ql_query_name, userAgent to
            // grpc_method_name and sessionId to server_side_error_message; changing one side needs
            // the same change on the other.
            String radio = networkLog.host;
            if (radio != null) {
                values.put("radio", radio);
            }
            String carrier = networkLog.protocol;
            if (carrier != null) {
                values.put("carrier", carrier);
            }
            String graphQlQueryName = networkLog.carrier;
            if (graphQlQueryName != null) {
                values.put("graph_ql_query_name", graphQlQueryName);
            }
            String grpcMethodName = networkLog.userAgent;
            if (grpcMethodName != null) {
                values.put("grpc_method_name", grpcMethodName);
            }
            String serverSideErrorMessage = networkLog.sessionId;
            if (serverSideErrorMessage != null) {
                values.put("server_side_error_message", serverSideErrorMessage);
            }
            // Primitive fields are always written, so zero values are stored as 0 rather than
            // omitted; retryCount fills client_side_error_code.
            values.put("duration", Long.valueOf(networkLog.totalDuration));
            values.put("response_code", Integer.valueOf(networkLog.responseCode));
            values.put("client_side_error_code", Integer.valueOf(networkLog.retryCount));
            values.put("request_body_size", Long.valueOf(networkLog.requestBodySize));
            values.put("response_body_size", Long.valueOf(networkLog.responseBodySize));
            String errorMessageAgain = networkLog.errorMessage;
            if (errorMessageAgain != null) {
                values.put("error_message", errorMessageAgain);
            }
            String radioAgain = networkLog.host;
            if (radioAgain != null) {
                values.put("radio", radioAgain);
            }
            String carrierAgain = networkLog.protocol;
            if (carrierAgain != null) {
                values.put("carrier", carrierAgain);
            }
            // Stored as 1 or 0, which readLog turns back into a boolean by comparing with 1.
            values.put("executed_on_background", Integer.valueOf(networkLog.completed ? 1 : 0));
            values.put("session_id", newSessionId);
            insertionResult = db.insert("apm_network_log", null, values);
            // only acquires and releases the database lock
            synchronized (db) {
            }
        } else {
            insertionResult = -1L;
        }
        // Attributes are copied only when the insert produced a row id.
        if (insertionResult != -1) {
            // Used only in the warning when the attribute limit is hit, for example [GET] followed
            // by the request url.
            final String traceName = "[" + networkLog.method + "] " + networkLog.url;
            // attributes recorded for the request before it was migrated
            ArrayMap<String, String> networkLogAttributes = null;
            // Holds the source row's log_id, which keys the dangling attributes.
            long logId = networkLog.requestStartNanos;
            // When this database is missing the map stays null and no attributes are copied.
            if (networkLogReader.database != null) {
                networkLogAttributes = new ArrayMap<>();
                String[] selectionArgs = {logId + ""};
                SqlDatabase db = networkLogReader.database.openDatabase();
                Cursor cursor = null;
                try {
                    cursor = db.query("dangling_apm_network_traces_attributes", null, "trace_id = ?",
                            selectionArgs, null, null, null);
                    if (cursor != null) {
                        // A repeated attribute_key keeps the last value read.
                        while (cursor.moveToNext()) {
                            networkLogAttributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")),
                                    cursor.getString(cursor.getColumnIndex("attribute_value")));
                        }
                        cursor.close();
                    }
                } catch (RuntimeException e) {
                    networkLogReader.logger.logException("Failed to get attributes: " + e.getMessage(), e);
                    SdkUtils.reportNonFatalError(e, "Failed to get attributes due to: " + e.getMessage(), 0);
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
            if (networkLogAttributes != null) {
                // Each attribute is applied on its own against the new row id, so one that is
                // skipped does not undo earlier ones.
                for (Map.Entry<String, String> attribute : networkLogAttributes.entrySet()) {
                    String key = attribute.getKey();
                    String value = attribute.getValue();
                    // A null value means removal: any attribute with that key on the new row is
                    // deleted.
                    if (value == null) {
                        if (traceReader.database != null) {
                            traceReader.database.openDatabase().delete("apm_network_traces_attributes",
                                    "trace_id = ? AND attribute_key = ?",
                                    new String[]{insertionResult + "", key});
                        }
                    } else {
                        DatabaseManager attributesDatabase = traceReader.database;
                        // Re-read for every attribute, so attributes inserted in earlier
                        // iterations count toward the limit below.
                        ArrayMap<String, String> existingAttributes = new ArrayMap<>();
                        if (attributesDatabase != null) {
                            String[] traceIdArgs = {insertionResult + ""};
                            SqlDatabase db = traceReader.database.openDatabase();
                            Cursor attributesCursor = null;
                            try {
                                attributesCursor = db.query("apm_network_traces_attributes", null,
                                        "trace_id = ?", traceIdArgs, null, null, null);
                                if (attributesCursor != null) {
                                    while (attributesCursor.moveToNext()) {
                                        existingAttributes.put(attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key")),
                                                attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value")));
                                    }
                                    attributesCursor.close();
                                }
                            } catch (RuntimeException e) {
                                traceReader.logger.logException("Failed to get attributes", e);
                                SdkUtils.reportNonFatalError(e, "DB execution a sql failed: " + e.getMessage(), 0);
                            } finally {
                                if (attributesCursor != null) attributesCursor.close();
                            }
                        }
                        // An existing non-null value for the key is overwritten in place and does
                        // not count against the limit.
                        if (existingAttributes.getOrDefault(key, null) != null) {
                            DatabaseManager updateDatabase = traceReader.database;
                            if (updateDatabase != null) {
                                SqlDatabase db = updateDatabase.openDatabase();
                                ContentValues values = new ContentValues();
                                values.put("attribute_value", value);
                                db.update("apm_network_traces_attributes", values,
                                        "trace_id = ? AND attribute_key= ?",
                                        new String[]{insertionResult + "", key});
                            }
                        } else {
                            SharedPreferences preferences = ServiceLocator.getSettings().preferences;
                            // Defaults to 5 when no preferences are available or the key is unset.
                            int attributesLimit = 5;
                            if (preferences != null) {
                                attributesLimit = preferences.getInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5);
                            }
                            // Compared by equality: with a limit of 5 and 5 attributes already on
                            // the row, the new key is skipped with a warning and the loop goes on
                            // to the next attribute.
                            if (existingAttributes.size() == attributesLimit) {
                                // $s1, $s2 and $s3 are plain placeholders replaced with the key,
                                // the trace name and the limit.
                                String message = "Trace attribute \"$s1\" wasn't added to \"$s2\". Max allowed trace attributes reached. Please note that you can add up to $s3 attributes to the same trace."
                                        .replace("$s1", key).replace("$s2", traceName).replace("$s3", "" + attributesLimit);
                                traceReader.logger.logWarning(message);
                            } else if (traceReader.database != null) {
                                ContentValues values = new ContentValues();
                                values.put("trace_id", Long.valueOf(insertionResult));
                                values.put("attribute_key", key);
                                values.put("attribute_value", value);
                                traceReader.database.openDatabase().insert("apm_network_traces_attributes", null, values);
                            }
                        }
                    }
                }
            }
        }
        logger.printDebug("Migrated network request: " + networkLog.url);

        // Trimming runs only for a positive row id; tracker.setStatus is first called with status
        // 1 for the new session.
        if (insertionResult > 0) {
            tracker.setStatus(newSession.getId(), 1);
            String sessionId = newSession.getId();
            // Keeps this session's newest keepTraceCount rows by log_id; for example, with a limit
            // of 3 and rows 1 to 5 in the session, rows 1 and 2 are deleted and 2 is reported as
            // the deleted count.
            long keepTraceCount = config.getSessionLogLimit();
            int deletedTraceCount;
            if (traceReader.database != null) {
                String whereClause = "session_id = ? AND log_id NOT IN ("
                        + "SELECT log_id FROM apm_network_log where session_id = ? ORDER BY log_id DESC LIMIT ?"
                        + ")";
                String[] whereArgs = {sessionId, sessionId, String.valueOf(keepTraceCount)};
                SqlDatabase db = traceReader.database.openDatabase();
                deletedTraceCount = db.delete("apm_network_log", whereClause, whereArgs);
                // only acquires and releases the database lock
                synchronized (db) {
                }
            } else {
                // Both -1 here and 0 from the delete skip trackDeletedLogs.
                deletedTraceCount = -1;
            }
            if (deletedTraceCount > 0) tracker.trackDeletedLogs(newSession.getId(), deletedTraceCount);
            SharedPreferences configPreferences = config.preferences;
            // Caps the whole table across all sessions, defaulting to 2500 rows when there are no
            // preferences or no stored value; the rows with the highest log_id survive.
            long keepTraceCountTimeout = 2500L;
            if (configPreferences != null) {
                keepTraceCountTimeout = configPreferences.getLong("NETWORK_LOGS_CACHE_LIMIT", 2500L);
            }
            if (traceReader.database != null) {
                // The limit is joined into the SQL text; being a long, it can only form a number.
                String deleteStatement = "delete from apm_network_log where log_id not in ( select log_id from apm_network_log order by log_id desc limit "
                        + keepTraceCountTimeout + " )";
                SqlDatabase db = traceReader.database.openDatabase();
                db.execSQL(deleteStatement);
                // only acquires and releases the database lock
                synchronized (db) {
                }
            }
        }

    }
}
