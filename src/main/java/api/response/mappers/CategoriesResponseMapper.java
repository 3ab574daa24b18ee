package api.response.mappers;

import com.selrevel.datasource.api.data.profile.CategoriesResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [CategoriesResponse.Success] or [CategoriesResponse.Error]
 */
public final class CategoriesResponseMapper implements Function<Object, Object> {

    public static final CategoriesResponseMapper INSTANCE = new CategoriesResponseMapper();

    /**
     * The branch on response.isSuccessful() picks which body field is read (b or c) and which type it is
     * parsed into. Any exception from either branch is caught below and passed to Single.error.
     */
    @Override
    public Object apply(Object o) {
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // A missing body reaches the parser as null. A null parse result becomes an empty
                // Success, so a non-null value is always emitted.
                CategoriesResponse.Success data = JsonParser.fromJson(response.body() == null ? null : ((ResponseBody) response.body()).string(), CategoriesResponse.Success.class, "CategoryApiService.CategoriesResponse.Success");
        if (data == null) {
        data = new CategoriesResponse.Success();
        }
        
        Single data2 = Single.just(data);
        // Single.just applies any assembly hook registered with RxJavaPlugins.
        return (data2);
        
        } else {
        CategoriesResponse.Error data3 = JsonParser.fromJson(response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string(), CategoriesResponse.Error.class, "CategoryApiService.CategoriesResponse.Error");
        if (data3 == null) {
        data3 = new CategoriesResponse.Error();
        }
        
        Single data4 = Single.just(data3);
        return (data4);
        }
        
        }catch(Exception e){
        return Single.error(e);
        }
    }
}
