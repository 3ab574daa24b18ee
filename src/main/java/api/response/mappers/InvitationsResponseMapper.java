/*
 * Turns a Retrofit Response into a Single holding an InvitationsResponse.Success or an
 * InvitationsResponse.Error. The result is declared as Object, so the caller must treat it as a
 * SingleSource. Each branch reads its body once, parses it, and falls back to an empty object when
 * the body is absent or parses to null. Unlike most of its sibling mappers, it logs nothing.
 */
package api.response.mappers;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [InvitationsResponse.Success] or [InvitationsResponse.Error]
 */
public final class InvitationsResponseMapper implements Function<Object, Object> {

    public static final InvitationsResponseMapper INSTANCE = new InvitationsResponseMapper();

    /**
     * response.isSuccessful() decides whether body field b becomes a Success or field c becomes an Error.
     * Read or parse exceptions go to Single.error.
     */
    @Override
    public Object apply(Object o) {
        // A non-Response input fails this cast before the try, so the ClassCastException leaves
        // apply instead of becoming Single.error.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // A null body gives a null string here, and the null check after the parse turns
                // that into an empty Success.
                String result = response.body() == null ? null : ((ResponseBody) response.body()).string();
                InvitationsResponse.Success body = JsonParser.fromJson(result, InvitationsResponse.Success.class, "InvitationsApiService.InvitationsResponse.Success()");
                if (body == null) {
                    body = new InvitationsResponse.Success();
                }

                Single data = Single.just(body);
                return (data);

            } else {
                String result = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
                InvitationsResponse.Error body = JsonParser.fromJson(result, InvitationsResponse.Error.class, "InvitationsApiService.InvitationsResponse.Error()");
                if (body == null) {
                    body = new InvitationsResponse.Error();
                }

                Single data2 = Single.just(body);
                return (data2);
            }

        }catch(Exception e){
            // IOException from string() and parser exceptions both end up here as a failed Single.
            return Single.error(e);
        }
    }
}
