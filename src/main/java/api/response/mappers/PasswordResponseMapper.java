package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.PasswordResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [PasswordResponse.Success] or [PasswordResponse.Error]
 */
public final class PasswordResponseMapper implements x.e.y.e {

    public static final PasswordResponseMapper INSTANCE = new PasswordResponseMapper();

    /**
     * Unlike the other mappers, parse failures here become an Error value instead of reaching
     * r_2.b. Only a failure while reading a body still does.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                x.e.z.e.e.b data;
                PasswordResponse data2;
                // Only the parse is guarded. An exception from string() above still reaches the
                // outer catch.
                try {
                    data2 = (PasswordResponse.Success) JsonParser.parse(responseJson, PasswordResponse.Success.class, null);
                    if (data2 == null) {
                        data2 = new PasswordResponse.Success();
                    }
                    // This is logged only after a successful parse, so an unparseable success body
                    // is never logged.
                    Log.d("RESPONSE", responseJson == null ? "" : responseJson);
                    data = new x.e.z.e.e.b<>(data2);
                } catch (Exception parseError) {
                    // A successful response whose body can't be parsed is reported as an error
                    data2 = new PasswordResponse.Error();

                    data = new x.e.z.e.e.b<>(data2);
                }

                return RxJavaPlugins.onAssembly(data);
            } else {
                String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
                // This is built first so that a parse exception below still leaves an empty Error
                // to emit, rather than reaching the outer catch.
                PasswordResponse.Error data3 = new PasswordResponse.Error();

                 try {
                    data3 = JsonParser.parse(responseJson, PasswordResponse.Error.class, "ProfileApiService.PasswordResponse.Error.8");
                    if (data3 == null) {
                        data3 = new PasswordResponse.Error();
                    }
                } catch (Exception parseError) {
                    parseError.printStackTrace();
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
