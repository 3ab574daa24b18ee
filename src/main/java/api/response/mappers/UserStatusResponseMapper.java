/*
 * Turns a Retrofit Response into a Single holding a UserStatusResponse.Success or a
 * UserStatusResponse.Error, and the shared INSTANCE serves as a flatMap-style function. The
 * success flag decides which body is read and which type it is parsed into. An empty object stands
 * in when the body is absent or the parse gives null. The raw text is logged after a parse that
 * did not throw, and any exception becomes Single.error.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.UserStatusResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Maps api response to [UserStatusResponse.Success] or [UserStatusResponse.Error]
 */
public final class UserStatusResponseMapper implements Function<Object, SingleSource<Object>> {

    public static final UserStatusResponseMapper INSTANCE = new UserStatusResponseMapper();

    /**
     * response.isSuccessful() selects body field b parsed as Success or field c parsed as Error. Any
     * exception while reading or parsing is caught and passed to Single.error.
     */
    @Override
    public SingleSource<Object> apply(Object o) {
        // A non-Response input throws ClassCastException here, before the try, so it escapes
        // apply.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // The text is read once because string() consumes the body, and it is reused for
                // the log below.
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                UserStatusResponse.Success data = JsonParser.fromJson(responseJson, UserStatusResponse.Success.class, "ProfileApiService.UserStatusResponse.Succes.7");
                if (data == null) {
                    data = new UserStatusResponse.Success();
                }
        // Runs only when the parse did not throw, and a null body is logged as an empty string.
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        Single data2 = Single.just(data);
        return (data2);

        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        UserStatusResponse.Error data3 = JsonParser.fromJson(responseJson, UserStatusResponse.Error.class, "ProfileApiService.UsertStatusResponse.Error.7");
        if (data3 == null) {
        data3 = new UserStatusResponse.Error();
        }

        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data4 = Single.just(data3);
        return (data4);
        }

        }catch(Exception e){
        // Exceptions from either branch, whether from reading or from parsing, end here as a
        // failed Single instead of leaving apply.
        return Single.error(e);
        }
    }
}
