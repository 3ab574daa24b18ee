/*
 * Turns a Retrofit Response into a Single holding a PasswordResponse.Success or a
 * PasswordResponse.Error. Both branches wrap the parse in its own try, so bad JSON still yields an
 * Error value. Only a failure while reading a body reaches the outer catch and becomes
 * Single.error.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.PasswordResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Maps api response to [PasswordResponse.Success] or [PasswordResponse.Error]
 */
public final class PasswordResponseMapper implements Function<Object, SingleSource<Object>> {

    public static final PasswordResponseMapper INSTANCE = new PasswordResponseMapper();

    /**
     * Unlike the other mappers, parse failures here become an Error value instead of reaching
     * Single.error. Only a failure while reading a body still does.
     */
    @Override
    public SingleSource<Object> apply(Object o) {
        // The cast sits outside both try blocks, so a non-Response input throws from apply.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                Single data;
                PasswordResponse data2;
                try {
                    // This is the only parse in these mappers that passes null as the third
                    // argument to JsonParser.fromJson.
                    data2 = (PasswordResponse.Success) JsonParser.fromJson(responseJson, PasswordResponse.Success.class, null);
                    if (data2 == null) {
                        data2 = new PasswordResponse.Success();
                    }
                    // Logged only when the parse succeeds, so a body that cannot be parsed goes to
                    // the catch below without being logged.
                    Log.d("RESPONSE", responseJson == null ? "" : responseJson);
                    data = Single.just(data2);
                } catch (Exception parseError) {
                    // A successful response whose body can't be parsed is reported as an error
                    data2 = new PasswordResponse.Error();

                    // For example, a 200 response whose body is not valid JSON emits an empty
                    // PasswordResponse.Error, so subscribers must check the type and not just
                    // whether the Single succeeded.
                    data = Single.just(data2);
                }

                return (data);
            } else {
                String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
                // Built in advance so the value stays an empty Error if fromJson throws below.
                PasswordResponse.Error data3 = new PasswordResponse.Error();

                 try {
                    data3 = JsonParser.fromJson(responseJson, PasswordResponse.Error.class, "ProfileApiService.PasswordResponse.Error.8");
                    if (data3 == null) {
                        data3 = new PasswordResponse.Error();
                    }
                } catch (Exception parseError) {
                    // The exception is only printed and the default Error is still emitted, so the
                    // caller never sees the cause of the parse failure.
                    parseError.printStackTrace();
                }

                // Unlike the success path, this log runs even when the parse failed.
                Log.d("RESPONSE", responseJson == null ? "" : responseJson);
                Single data4 = Single.just(data3);
                return (data4);
            }
        }catch(Exception e){
            return Single.error(e);
        }
    }
}
