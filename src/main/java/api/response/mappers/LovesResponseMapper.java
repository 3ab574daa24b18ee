package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.post.loves.LovesResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

// Turns a loves response into a single holding its parsed success or error body.
public final class LovesResponseMapper implements x.e.y.e {
    public static final LovesResponseMapper INSTANCE = new LovesResponseMapper();

    @Override
    public final Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            String json = null;
            // When b() is true the b field is parsed as Success; otherwise the c field is parsed
            // as Error.
            if (response.b()) {
                ResponseBody body = (ResponseBody) response.b;
                if (body != null) {
                    json = body.string();
                }
                LovesResponse.Success success = JsonParser.fromJson(json, LovesResponse.Success.class, "StoryApiService.LovesResponse.Success.1");
                // A null parse result is replaced by an empty Success, so the emitted value is
                // never null.
                if (success == null) {
                    success = new LovesResponse.Success();
                }
                Log.d("RESPONSE", json != null ? json : "");
                return RxJavaPlugins.onAssembly(new x.e.z.e.e.b<>(success));
            }
            ResponseBody errorBody = response.c;
            if (errorBody != null) {
                json = errorBody.string();
            }
            LovesResponse.Error error = JsonParser.fromJson(json, LovesResponse.Error.class, "StoryApiService.LovesResponse.Error.1");
            // Same rule for errors: a null parse yields an empty Error.
            if (error == null) {
                error = new LovesResponse.Error();
            }
            Log.d("RESPONSE", json != null ? json : "");
            return RxJavaPlugins.onAssembly(new x.e.z.e.e.b<>(error));
        } catch (Exception e) {
            // Any exception, including an IOException from string(), goes to r_2.b instead of
            // being thrown.
            return r_2.b(e);
        }
    }
}
