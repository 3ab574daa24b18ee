/*
 * Builds a NetworkTrace from an apm_network_log row and fills in its attributes from
 * apm_network_traces_attributes, using the same database that NetworkLogMigrator writes to.
 */
package app.network.store;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import app.sdk.apm.di.ServiceLocator;
import app.apm.log.ApmLogger;
import app.sdk.apm.network.model.NetworkTrace;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.capture.util.SdkUtils;

public class TraceReader {

    /**
     * Taken from the ServiceLocator at construction; NetworkLogMigrator uses it as the target for
     * migrated rows and their attributes, and a null value disables both there and the attribute
     * lookup here.
     */
    public DatabaseManager database;
    public ApmLogger logger;

    public TraceReader() {
        this.database = ServiceLocator.getDatabaseManager();
        this.logger = ServiceLocator.getApmLogger();
    }

    /**
     * Reads the current cursor row field by field, then runs a second query for the attributes
     * whose trace_id equals the row's log_id. If reading attributes fails, the error is logged and
     * reported and the trace is still returned with the fields already set.
     */
    public NetworkTrace readTrace(Cursor col) {
        NetworkTrace trace = new NetworkTrace();
        trace.logId = col.getInt(col.getColumnIndex("log_id"));
        trace.method = col.getString(col.getColumnIndex("method"));
        trace.carrier = col.getString(col.getColumnIndex("carrier"));
        trace.errorMessage = col.getString(col.getColumnIndex("error_message"));
        trace.radio = col.getString(col.getColumnIndex("radio"));
        trace.requestBodySize = col.getInt(col.getColumnIndex("request_body_size"));
        trace.requestContentType = col.getString(col.getColumnIndex("request_content_type"));
        trace.requestHeaders = col.getString(col.getColumnIndex("request_headers"));
        trace.responseBodySize = col.getInt(col.getColumnIndex("response_body_size"));
        trace.responseCode = col.getInt(col.getColumnIndex("response_code"));
        trace.clientSideErrorCode = col.getInt(col.getColumnIndex("client_side_error_code"));
        trace.responseContentType = col.getString(col.getColumnIndex("response_content_type"));
        trace.responseHeaders = col.getString(col.getColumnIndex("response_headers"));
        trace.startTime = col.getLong(col.getColumnIndex("start_time"));
        trace.duration = col.getInt(col.getColumnIndex("duration"));
        trace.url = col.getString(col.getColumnIndex("url"));

        int executedOnBackground = col.getInt(col.getColumnIndex("executed_on_background"));
        trace.executedOnBackground = (executedOnBackground == 1);
        trace.graphQlQueryName = col.getString(col.getColumnIndex("graph_ql_query_name"));
        trace.grpcMethodName = col.getString(col.getColumnIndex("grpc_method_name"));
        trace.serverSideErrorMessage = col.getString(col.getColumnIndex("server_side_error_message"));
        // logId is an int, so joining it into the query adds only digits.
        String selectStatementTraceAttributes = "select* from apm_network_traces_attributes where trace_id = "
                + trace.logId;

        Cursor attributesCursor = null;
        // Created on the first attribute row only, so a trace with no attributes gets null rather
        // than an empty map.
        ArrayMap<String, String> attributesMap = null;

        DatabaseManager database = this.database;
        // Without a database the attributes field is left untouched.
        if (database != null) {
            SqlDatabase db = database.openDatabase();
            try {
                attributesCursor = db.rawQuery(selectStatementTraceAttributes, null);

                 if (attributesCursor != null) {
                     while (attributesCursor.moveToNext()) {
                         if (attributesMap == null) attributesMap = new ArrayMap<>();
                         String key = attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key"));
                         String value = attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value"));
                         // A duplicate key keeps the last value read.
                         attributesMap.put(key, value);
                     }
                     trace.attributes = attributesMap;
                 }
            } catch (RuntimeException e) {
                logger.logException("Failed to read attributes of a trace", e);
                SdkUtils.reportNonFatalError(e, "DB execution a sql failed: " + e.getMessage(), 0);
            } finally {
                // Closes the cursor on both the success and the failure path.
                if (attributesCursor != null) attributesCursor.close();
            }
        }
        return trace;
    }
}
