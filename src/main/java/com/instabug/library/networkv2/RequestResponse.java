package com.instabug.library.networkv2;

import java.util.Map;

/**
 * What the SDK's server answered: the status code, the headers and the body text.
 */
public class RequestResponse {

    private final int responseCode;
    private final Map<String, String> headers;
    private final Object responseBody;

    public RequestResponse(int responseCode, Map<String, String> headers, Object responseBody) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
