/*
 * Holds one network request's timing, sizes, headers, content types, response code and error in
 * public fields that callers fill in directly. The constructor calls several ServiceLocator
 * accessors and builds two store readers without keeping any of them. It then sets
 * requestStartNanos and method to non-default starting values. toString renders the core request
 * fields in a fixed order for logging. It leaves out protocol, userAgent, carrier, sessionId,
 * host, retryCount, requestStartNanos and completed.
 */
package app.apm.network;

import app.cleanup.locator.ServiceLocator;
import app.helpers.common.AppHelpers;
import app.network.store.NetworkLogReader;
import app.network.store.TraceReader;

public class NetworkLog {

    /**
     * Boxed rather than primitive, so it stays null until assigned, and toString then prints
     * "null".
     */
    public Long startTime;

    public String url;

    public String method;

    public String requestHeaders;
    public String responseHeaders;

    public String requestContentType;
    public String responseContentType;

    public String errorMessage;
    public long totalDuration;

    public int responseCode;

    public long requestBodySize;
    public long responseBodySize;

    public String protocol;
    public String userAgent;
    public String carrier;
    public String sessionId;

    public String host;
    public int retryCount;

    public long requestStartNanos;
    public boolean completed;

    public NetworkLog() {
        // Only the side effects of these calls are needed; their results are not kept.
        ServiceLocator.getNetworkLogWriter();
        new TraceReader();
        new NetworkLogReader(ServiceLocator.getDatabaseManager());
        ServiceLocator.getNetworkLogWriter();
        ServiceLocator.getTraceWriter();
        ServiceLocator.getBodyLogSupplier();
        ServiceLocator.getExecutor("network_log_thread_executor");
        // requestStartNanos starts at -1 instead of the default 0, and method starts as lowercase
        // "get", until a caller assigns other values.
        this.requestStartNanos = -1;
        this.method = "get";
    }

    @Override
    public String toString() {
        StringBuilder sb = AppHelpers.newStringBuilder("APMNetworkLog{" +
                        "startTime=")
                .append(startTime)
                .append(", url='");
        AppHelpers.appendCharSequenceCharacter(sb, url, '\'', ", method='");
        AppHelpers.appendCharSequenceCharacter(sb, method, '\'', ", requestHeaders='");
        AppHelpers.appendCharSequenceCharacter(sb, requestHeaders, '\'', ", responseHeaders='");
        AppHelpers.appendCharSequenceCharacter(sb, responseHeaders, '\'', ", requestContentType='");
        AppHelpers.appendCharSequenceCharacter(sb, requestContentType, '\'', ", responseContentType='");
        AppHelpers.appendCharSequenceCharacter(sb, responseContentType, '\'', ", errorMessage='");
        AppHelpers.appendCharSequenceCharacter(sb, errorMessage, '\'', ", totalDuration=");
        // Both body entries always render as 'null'. Appending a null String to a StringBuilder
        // adds the text "null", which gives requestBody='null' and responseBody='null'.
        return sb.append(totalDuration).append(", responseCode=").append(responseCode).append(", requestBodySize=").append(requestBodySize)
                .append(", responseBodySize=").append(responseBodySize).append(", requestBody='").append((String) null).append('\'')
                .append(", responseBody='").append((String) null).append('\'').append('}').toString();
    }
}
