/*
 * Picks which HTTP client implementation is usable and returns an instance of it. create asks
 * getHttpImplementation for a choice, logs it and switches on it. getHttpImplementation fills a
 * shared synchronized map of available implementations on first use. It then returns the first
 * enum constant marked available.
 */
package com.amazonaws.ivs.broadcast.net;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class HttpClientFactory {
    private static final String TAG = "AmazonIVSNet";

    private static final boolean CRONET_ENABLED = false;

    /**
     * Shared by all calls and filled only when found empty; an entry mapped to true marks an
     * implementation as usable.
     */
    private static final Map<Implementation, Boolean> supported = Collections.synchronizedMap(new EnumMap<>(Implementation.class));

    public enum Implementation {
        CRONET,
        OKHTTP,
        HTTP_URL_CONNECTION,
    }

    private HttpClientFactory() {
    }

    /**
     * Provides a default implementation.
     *
     * @param context - some Android context
     * @return new default HTTP client instance
     */
    public static HttpClient create(Context context) {
        final Implementation implementation = getHttpImplementation(context);
        Log.i(TAG, "create http client " + implementation.toString().toLowerCase());

        switch (implementation) {
            case OKHTTP:
                return new OkHttpClient();
            case CRONET:
                return CronetHttpClient.getInstance(context);
            case HTTP_URL_CONNECTION:
            default:
                return new HttpUrlConnectionClient();
        }
    }

    private static Implementation getHttpImplementation(Context context) {
        if (supported.isEmpty()) {
            // HttpURLConnection is always available
            supported.put(Implementation.HTTP_URL_CONNECTION, true);

            try {
                // Passing false for initialize checks that the OkHttp class can be loaded without
                // running its static initializers; a ClassNotFoundException just leaves OKHTTP out
                // of the map.
                Class.forName("okhttp3.OkHttpClient", false, HttpClientFactory.class.getClassLoader());
                supported.put(Implementation.OKHTTP, true);
            } catch (ClassNotFoundException ignore) {
            }
        }

        // Constants are tried in declaration order, so CRONET would win over OKHTTP and OKHTTP
        // over HTTP_URL_CONNECTION; nothing in this class marks CRONET, so OkHttp is chosen
        // whenever its class loads.
        for (Implementation implementation : Implementation.values()) {
            if (supported.containsKey(implementation) && supported.get(implementation)) {
                return implementation;
            }
        }

        return Implementation.HTTP_URL_CONNECTION;
    }
}
