package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [ProfileResponse.Success] or [ProfileResponse.Error]
 */
public final class ProfileResponseMapper implements x.e.y.e {

    public static final ProfileResponseMapper INSTANCE = new ProfileResponseMapper();

    /**
     * The branch on response.b() chooses field b as Success or field c as Error. Exceptions from
     * either path are caught below and handed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                // The body is read once into responseJson because string() consumes it.
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                ProfileResponse.Success data = JsonParser.parse(responseJson, ProfileResponse.Success.class, "ProfileApiService.ProfileResponse.Success.12");
                if (data == null) {
                    // A missing body or null parse result falls back to an empty Success.
                    data = new ProfileResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        ProfileResponse.Error data3 = JsonParser.parse(responseJson, ProfileResponse.Error.class, "ProfileApiService.ProfileResponse.Error.12");
        if (data3 == null) {
        data3 = new ProfileResponse.Error();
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
