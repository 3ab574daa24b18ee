package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.UserStatusResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [UserStatusResponse.Success] or [UserStatusResponse.Error]
 */
public final class UserStatusResponseMapper implements x.e.y.e {

    public static final UserStatusResponseMapper INSTANCE = new UserStatusResponseMapper();

    /**
     * response.b() selects body field b parsed as Success or field c parsed as Error. Any
     * exception while reading or parsing is caught and passed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                // string() consumes the body, so the text is held once for both the parser and the
                // log.
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                UserStatusResponse.Success data = JsonParser.parse(responseJson, UserStatusResponse.Success.class, "ProfileApiService.UserStatusResponse.Succes.7");
                if (data == null) {
                    // A null parse result becomes an empty Success so the emitted value is never
                    // null.
                    data = new UserStatusResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        UserStatusResponse.Error data3 = JsonParser.parse(responseJson, UserStatusResponse.Error.class, "ProfileApiService.UsertStatusResponse.Error.7");
        if (data3 == null) {
        data3 = new UserStatusResponse.Error();
        }

        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        x.e.z.e.e.b data4 = new x.e.z.e.e.b<>(data3);
        return RxJavaPlugins.onAssembly(data4);
        }

        }catch(Exception e){
        return r_2.b(e);
        }
    }
}
