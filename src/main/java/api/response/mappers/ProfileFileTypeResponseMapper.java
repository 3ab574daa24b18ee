package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [ProfileResponse.Success] or [ProfileResponse.Error];
 * a 422 status maps to [ProfileResponse.FileTypeError]
 */
public final class ProfileFileTypeResponseMapper implements x.e.y.e {

    public static final ProfileFileTypeResponseMapper INSTANCE = new ProfileFileTypeResponseMapper();

    /**
     * response.b() selects field b parsed as Success or field c parsed as Error. Exceptions from
     * reading or parsing are caught and passed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                ProfileResponse.Success data = JsonParser.parse(responseJson, ProfileResponse.Success.class, "ProfileApiService.ProfileResponse.Success.6");
                // A null parse result becomes an empty Success, so a non-null value is always
                // emitted.
                if (data == null) {
                    data = new ProfileResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        // A 422 status short-circuits to FileTypeError through r_2.d. The error body stays unread
        // and no ProfileResponse.Error is parsed.
        if (response.a() == 422) {
        return r_2.d(ProfileResponse.FileTypeError.INSTANCE);
        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        ProfileResponse.Error data3 = JsonParser.parse(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.6");
        if (data3 == null) {
        data3 = new ProfileResponse.Error();
        }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        x.e.z.e.e.b data4 = new x.e.z.e.e.b<>(data3);
        return RxJavaPlugins.onAssembly(data4);
        }
        }

        }catch(Exception e){
        return r_2.b(e);
        }
    }
}
