/*
 * Turns a Retrofit Response into a Single holding a ProfileResponse.Success or a
 * ProfileResponse.Error, and the shared INSTANCE can be used with a flatMap-style operator. The
 * success flag picks the body and the parse type. A missing body or a null parse result yields an
 * empty object of that type. The raw text is logged after parsing, and read or parse exceptions
 * become Single.error. Unlike the other ProfileResponse mappers, it has no special case for status
 * 422.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Maps api response to [ProfileResponse.Success] or [ProfileResponse.Error]
 */
public final class ProfileResponseMapper implements Function<Object, SingleSource<Object>> {

    public static final ProfileResponseMapper INSTANCE = new ProfileResponseMapper();

    /**
     * The branch on response.isSuccessful() chooses field b as Success or field c as Error. Exceptions from
     * either path are caught below and handed to Single.error.
     */
    @Override
    public SingleSource<Object> apply(Object o) {
        // An input that is not a Response fails this cast before the try and is not turned into
        // Single.error.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // string() consumes the body, so the text is kept in a local for both the parse
                // and the log.
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                ProfileResponse.Success data = JsonParser.fromJson(responseJson, ProfileResponse.Success.class, "ProfileApiService.ProfileResponse.Success.12");
                if (data == null) {
                    data = new ProfileResponse.Success();
                }
        // Skipped when the parse throws, and a null body is logged as an empty string.
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data2 = Single.just(data);
        return (data2);

        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        ProfileResponse.Error data3 = JsonParser.fromJson(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.12");
        if (data3 == null) {
        data3 = new ProfileResponse.Error();
        }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data4 = Single.just(data3);
        return (data4);
        }

        }catch(Exception e){
        // IOException from reading either body and parser exceptions both come out here as a
        // failed Single.
        return Single.error(e);
        }
    }
}
