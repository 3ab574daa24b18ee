/*
 * Turns one apm_network_log-shaped cursor row into a NetworkLog, and holds the logger that
 * NetworkLogMigrator uses when reading dangling attributes fails.
 */
package app.network.store;

import android.database.Cursor;

import app.sdk.apm.di.ServiceLocator;
import app.apm.log.ApmLogger;
import app.apm.network.NetworkLog;
import app.db.DatabaseManager;

public class NetworkLogReader {

    public final ApmLogger logger = ServiceLocator.getApmLogger();
    /**
     * Holds the dangling attributes table that NetworkLogMigrator reads; when null, no attributes
     * are migrated.
     */
    public final DatabaseManager database;

    public NetworkLogReader(DatabaseManager database) {
        this.database = database;
    }

    /**
     * Reads the cursor's current row without moving it, so the caller positions it first. The
     * column-to-field pairing is the reverse of NetworkLogMigrator.migrate's, and log_id goes into
     * requestStartNanos so that migrate can find the row's attributes.
     */
    public NetworkLog readLog(Cursor col) {
        NetworkLog networkLog = new NetworkLog();
        networkLog.requestStartNanos = col.getInt(col.getColumnIndex("log_id"));
        networkLog.method = col.getString(col.getColumnIndex("method"));
        networkLog.protocol = col.getString(col.getColumnIndex("carrier"));
        networkLog.errorMessage = col.getString(col.getColumnIndex("error_message"));
        networkLog.host = col.getString(col.getColumnIndex("radio"));
        networkLog.requestBodySize = col.getInt(col.getColumnIndex("request_body_size"));
        networkLog.requestContentType = col.getString(col.getColumnIndex("request_content_type"));
        String serializedRequestHeaders = col.getString(col.getColumnIndex("request_headers"));
        networkLog.requestHeaders = serializedRequestHeaders;

        networkLog.responseBodySize = col.getInt(col.getColumnIndex("response_body_size"));
        networkLog.responseCode = col.getInt(col.getColumnIndex("response_code"));
        networkLog.retryCount = col.getInt(col.getColumnIndex("client_side_error_code"));
        networkLog.responseContentType = col.getString(col.getColumnIndex("response_content_type"));
        networkLog.responseHeaders = col.getString(col.getColumnIndex("response_headers"));
        networkLog.startTime = col.getLong(col.getColumnIndex("start_time"));
        networkLog.totalDuration = col.getInt(col.getColumnIndex("duration"));
        networkLog.url = col.getString(col.getColumnIndex("url"));

        // Only the value 1 counts as true; 0 or any other number gives false.
        int executedOnBackground = col.getInt(col.getColumnIndex("executed_on_background"));
        networkLog.completed = (executedOnBackground == 1);
        networkLog.carrier = col.getString(col.getColumnIndex("graph_ql_query_name"));
        networkLog.userAgent = col.getString(col.getColumnIndex("grpc_method_name"));
        networkLog.sessionId = col.getString(col.getColumnIndex("server_side_error_message"));
        return networkLog;
    }

}
