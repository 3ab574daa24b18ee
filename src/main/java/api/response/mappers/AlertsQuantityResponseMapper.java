package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.AlertsQuantityResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [AlertsQuantityResponse.Success] or [AlertsQuantityResponse.Error]
 */
public final class AlertsQuantityResponseMapper implements x.e.y.e {

    public static final AlertsQuantityResponseMapper INSTANCE = new AlertsQuantityResponseMapper();

    /**
     * response.b() decides whether field b is parsed as Success or field c as Error. Exceptions
     * from either branch are caught and passed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                // The body is read once into responseJson because string() consumes it; the same
                // text feeds the parser and the log.
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                AlertsQuantityResponse.Success data = JsonParser.parse(responseJson, AlertsQuantityResponse.Success.class, "ProfileApiService.AlertsQuantityResponse.Success");
                if (data == null) {
                    // A missing body or null parse result becomes an empty Success, so subscribers
                    // never receive null.
                    data = new AlertsQuantityResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        AlertsQuantityResponse.Error data3 = JsonParser.parse(responseJson, AlertsQuantityResponse.Error.class, "ProfileApiService.AlertsQuantityResponse.Error");
        if (data3 == null) {
        data3 = new AlertsQuantityResponse.Error();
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
