/*
 * Turns the Retrofit Response of a send-invitations call into a Single holding an
 * InvitationsResponse.Success or an InvitationsResponse.Error, returned as Object. Each branch
 * reads its body once and writes the raw text to the info log before parsing. It then falls back
 * to an empty object when the body is missing or parses to null. Read or parse exceptions become
 * Single.error.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [InvitationsResponse.Success] or [InvitationsResponse.Error]
 */
public final class SendInvitationsResponseMapper implements Function<Object, Object> {

    public static final SendInvitationsResponseMapper INSTANCE = new SendInvitationsResponseMapper();

    /**
     * response.isSuccessful() chooses between body field b parsed as Success and field c parsed as Error. Any
     * exception is caught and handed to Single.error.
     */
    @Override
    public Object apply(Object o) {
        // The cast is outside the try, so an input that is not a Response throws from apply
        // instead of producing Single.error.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                String result = response.body() == null ? null : ((ResponseBody) response.body()).string();
                // The log comes before the parse, so the raw text is recorded even when parsing
                // then throws, and a null body appears as "null" in the message.
                Log.i("asd", "sendInvitations: " + result);

                InvitationsResponse.Success body = JsonParser.fromJson(result, InvitationsResponse.Success.class, "InvitationsApiService.InvitationsResponse.Sucess-1()");
                if (body == null) {
                    body = new InvitationsResponse.Success();
                }

        // Only reached once the parse succeeded, so a Success is never emitted for text that
        // failed to parse.
        Single data = Single.just(body);
        return (data);

        } else {
        String result = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        // As on the success path, the error text is logged before parsing, so failed parses still
        // leave a trace.
        Log.i("asd", "sendInvitations: " + result);
        InvitationsResponse.Error body = JsonParser.fromJson(result, InvitationsResponse.Error.class, "InvitationsApiService.InvitationsResponse.Error-1()");
        if (body == null) {
        body = new InvitationsResponse.Error();
        }

        Single data2 = Single.just(body);
        return (data2);
        }

        }catch(Exception e){
        return Single.error(e);
        }
    }
}
