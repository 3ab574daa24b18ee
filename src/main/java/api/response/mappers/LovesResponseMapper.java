/*
 * Maps a Retrofit response to an RxJava Single. The raw body or error body is read as a string,
 * parsed with JsonParser into LovesResponse.Success or LovesResponse.Error, logged, and wrapped
 * with Single.just. The result is typed as Object, so callers tell success from error by the type
 * inside the Single.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.post.loves.LovesResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

// Turns a loves response into a single holding its parsed success or error body.
public final class LovesResponseMapper implements Function<Object, Object> {
    public static final LovesResponseMapper INSTANCE = new LovesResponseMapper();

    @Override
    public final Object apply(Object o) {
        Response<?> response = (Response<?>) o;
        try {
            String json = null;
            if (response.isSuccessful()) {
                // The success body must be a ResponseBody. Any other type throws
                // ClassCastException, which the catch turns into Single.error.
                ResponseBody body = (ResponseBody) response.body();
                if (body != null) {
                    // OkHttp's string() reads the whole body and closes it, so the body can be
                    // read only once.
                    json = body.string();
                }
                LovesResponse.Success success = JsonParser.fromJson(json, LovesResponse.Success.class, "StoryApiService.LovesResponse.Success.1");
                // A missing body leaves json null. If parsing yields nothing, an empty Success is
                // emitted, so subscribers never receive null.
                if (success == null) {
                    success = new LovesResponse.Success();
                }
                Log.d("RESPONSE", json != null ? json : "");
                return (Single.just(success));
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                json = errorBody.string();
            }
            LovesResponse.Error error = JsonParser.fromJson(json, LovesResponse.Error.class, "StoryApiService.LovesResponse.Error.1");
            // As with success, an absent or unparsable error body still emits an empty Error
            // rather than null.
            if (error == null) {
                error = new LovesResponse.Error();
            }
            Log.d("RESPONSE", json != null ? json : "");
            return (Single.just(error));
        } catch (Exception e) {
            // Any exception, including an IOException from string(), goes to Single.error instead of
            // being thrown.
            return Single.error(e);
        }
    }
}
