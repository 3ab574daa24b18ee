/*
 * Turns a Retrofit Response into a Single that holds either a parsed
 * AlertsQuantityResponse.Success or a parsed AlertsQuantityResponse.Error, and the shared INSTANCE
 * can be passed to a flatMap-style operator. The success flag picks which body is read and which
 * type the JSON is parsed into. A missing body or a null parse result falls back to an empty
 * object of that type, so subscribers never receive null. Read or parse failures come back as
 * Single.error instead of being thrown.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.AlertsQuantityResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Maps api response to [AlertsQuantityResponse.Success] or [AlertsQuantityResponse.Error]
 */
public final class AlertsQuantityResponseMapper implements Function<Object, SingleSource<Object>> {

    public static final AlertsQuantityResponseMapper INSTANCE = new AlertsQuantityResponseMapper();

    /**
     * response.isSuccessful() decides whether field b is parsed as Success or field c as Error. Exceptions
     * from either branch are caught and passed to Single.error.
     */
    @Override
    public SingleSource<Object> apply(Object o) {
        // The cast is outside the try, so an input that is not a Response throws
        // ClassCastException out of apply instead of becoming Single.error.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // string() consumes the body, so the text is read once into a local and that same
                // text is both parsed and logged.
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                AlertsQuantityResponse.Success data = JsonParser.fromJson(responseJson, AlertsQuantityResponse.Success.class, "ProfileApiService.AlertsQuantityResponse.Success");
                if (data == null) {
                    data = new AlertsQuantityResponse.Success();
                }
        // This log runs only after a parse that did not throw, and a null body is logged as an
        // empty string.
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        Single data2 = Single.just(data);
        return (data2);

        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        AlertsQuantityResponse.Error data3 = JsonParser.fromJson(responseJson, AlertsQuantityResponse.Error.class, "ProfileApiService.AlertsQuantityResponse.Error");
        if (data3 == null) {
        data3 = new AlertsQuantityResponse.Error();
        }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data4 = Single.just(data3);
        return (data4);
        }

        }catch(Exception e){
        return Single.error(e);
        }
    }
}
