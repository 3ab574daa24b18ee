// Stand-in for com.pusher:pusher-java-client (not served by the registry): asks the app's auth endpoint, with the
// given headers, to sign a channel subscription (form fields socket_id and channel_name); the answer is its body.
package com.pusher.client.util;

import com.pusher.client.Authorizer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpAuthorizer implements Authorizer {
    private final String endpoint;
    private Map<String, String> headers = new HashMap<>();

    public HttpAuthorizer(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public String authorize(String channelName, String socketId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = "socket_id=" + URLEncoder.encode(socketId, "UTF-8") + "&channel_name=" + URLEncoder.encode(channelName, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(answer);
            }
            return answer.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including an error status that makes getInputStream throw, becomes a
            // plain RuntimeException here, where the library throws its
            // AuthorizationFailureException.
            throw new RuntimeException("Pusher authorization failed for " + channelName, e);
        }
    }
}
