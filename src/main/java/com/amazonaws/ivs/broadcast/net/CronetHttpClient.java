package com.amazonaws.ivs.broadcast.net;

import android.content.Context;

/**
 * The Cronet client. Cronet's native network stack is not available here (not served), so its
 * requests run on the OkHttp client; HttpClientFactory never selects it while CRONET_ENABLED is off.
 */
public class CronetHttpClient extends OkHttpClient {
    private static CronetHttpClient instance;

    private CronetHttpClient() { }

    public static synchronized CronetHttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new CronetHttpClient();
        }
        return instance;
    }
}
