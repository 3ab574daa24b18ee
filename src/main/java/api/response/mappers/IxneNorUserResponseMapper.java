package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [IxneNorUser] or [ProfileResponse.Error];
 * a 422 status maps to [ProfileResponse.FileTypeError]
 */
public final class IxneNorUserResponseMapper implements Function<Object, Object> {

    public static final IxneNorUserResponseMapper INSTANCE = new IxneNorUserResponseMapper();

    /**
     * A success is parsed as IxneNorUser while failures use ProfileResponse types, so
     * subscribers receive two unrelated type families. Any exception goes to Single.error.
     */
    @Override
    public Object apply(Object o) {
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                IxneNorUser data = JsonParser.fromJson(responseJson, IxneNorUser.class, "ProfileApiService.IxneNorUser.Success.5");
                // A null parse result becomes an empty IxneNorUser.
                if (data == null) {
                    data = new IxneNorUser();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data2 = Single.just(data);
        return (data2);

        } else {
        // A 422 status returns FileTypeError at once. The error body is never read or parsed, and
        // the value is built with Single.just instead of Single.just.
        if (response.code() == 422) {
        return Single.just(ProfileResponse.FileTypeError.INSTANCE);
        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        ProfileResponse.Error data3 = JsonParser.fromJson(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.5");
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
