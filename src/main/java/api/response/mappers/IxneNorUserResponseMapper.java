package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [IxneNorUser] or [ProfileResponse.Error];
 * a 422 status maps to [ProfileResponse.FileTypeError]
 */
public final class IxneNorUserResponseMapper implements x.e.y.e {

    public static final IxneNorUserResponseMapper INSTANCE = new IxneNorUserResponseMapper();

    /**
     * A success is parsed as IxneNorUser while failures use ProfileResponse types, so
     * subscribers receive two unrelated type families. Any exception goes to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                IxneNorUser data = JsonParser.parse(responseJson, IxneNorUser.class, "ProfileApiService.IxneNorUser.Success.5");
                // A null parse result becomes an empty IxneNorUser.
                if (data == null) {
                    data = new IxneNorUser();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        // A 422 status returns FileTypeError at once. The error body is never read or parsed, and
        // the value is built with r_2.d instead of onAssembly.
        if (response.a() == 422) {
        return r_2.d(ProfileResponse.FileTypeError.INSTANCE);
        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        ProfileResponse.Error data3 = JsonParser.parse(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.5");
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
