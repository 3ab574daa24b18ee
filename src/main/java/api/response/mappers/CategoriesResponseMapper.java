package api.response.mappers;

import com.selrevel.datasource.api.data.profile.CategoriesResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [CategoriesResponse.Success] or [CategoriesResponse.Error]
 */
public final class CategoriesResponseMapper implements x.e.y.e {

    public static final CategoriesResponseMapper INSTANCE = new CategoriesResponseMapper();

    /**
     * The branch on response.b() picks which body field is read (b or c) and which type it is
     * parsed into. Any exception from either branch is caught below and passed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                // A missing body reaches the parser as null. A null parse result becomes an empty
                // Success, so a non-null value is always emitted.
                CategoriesResponse.Success data = JsonParser.parse(response.b == null ? null : ((ResponseBody) response.b).string(), CategoriesResponse.Success.class, "CategoryApiService.CategoriesResponse.Success");
        if (data == null) {
        data = new CategoriesResponse.Success();
        }
        
        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        // onAssembly applies any assembly hook registered with RxJavaPlugins.
        return RxJavaPlugins.onAssembly(data2);
        
        } else {
        CategoriesResponse.Error data3 = JsonParser.parse(response.c == null ? null : ((ResponseBody) response.c).string(), CategoriesResponse.Error.class, "CategoryApiService.CategoriesResponse.Error");
        if (data3 == null) {
        data3 = new CategoriesResponse.Error();
        }
        
        x.e.z.e.e.b data4 = new x.e.z.e.e.b<>(data3);
        return RxJavaPlugins.onAssembly(data4);
        }
        
        }catch(Exception e){
        return r_2.b(e);
        }
    }
}
