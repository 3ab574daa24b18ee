package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [ProfileResponse.Success] or [ProfileResponse.Error];
 * a 422 status maps to [ProfileResponse.FileTypeError]
 */
public final class ProfileFileTypeResponseMapper implements Function<Object, Object> {

    public static final ProfileFileTypeResponseMapper INSTANCE = new ProfileFileTypeResponseMapper();

    /**
     * response.isSuccessful() selects field b parsed as Success or field c parsed as Error. Exceptions from
     * reading or parsing are caught and passed to Single.error.
     */
    @Override
    public Object apply(Object o) {
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                ProfileResponse.Success data = JsonParser.fromJson(responseJson, ProfileResponse.Success.class, "ProfileApiService.ProfileResponse.Success.6");
                // A null parse result becomes an empty Success, so a non-null value is always
                // emitted.
                if (data == null) {
                    data = new ProfileResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data2 = Single.just(data);
        return (data2);

        } else {
        // A 422 status short-circuits to FileTypeError through Single.just. The error body stays unread
        // and no ProfileResponse.Error is parsed.
        if (response.code() == 422) {
        return Single.just(ProfileResponse.FileTypeError.INSTANCE);
        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        ProfileResponse.Error data3 = JsonParser.fromJson(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.6");
        if (data3 == null) {
        data3 = new ProfileResponse.Error();
        }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data4 = Single.just(data3);
        return (data4);
        }
        }

        }catch(Exception e){
        return Single.error(e);
        }
    }
}
