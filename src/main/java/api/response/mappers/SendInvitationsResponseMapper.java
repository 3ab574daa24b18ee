package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [InvitationsResponse.Success] or [InvitationsResponse.Error]
 */
public final class SendInvitationsResponseMapper implements x.e.y.e {

    public static final SendInvitationsResponseMapper INSTANCE = new SendInvitationsResponseMapper();

    /**
     * response.b() chooses between body field b parsed as Success and field c parsed as Error. Any
     * exception is caught and handed to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                String result = response.b == null ? null : ((ResponseBody) response.b).string();
                // This is logged before parsing, so the raw body still appears in the log when
                // parsing throws.
                Log.i("asd", "sendInvitations: " + result);

                InvitationsResponse.Success body = JsonParser.parse(result, InvitationsResponse.Success.class, "InvitationsApiService.InvitationsResponse.Sucess-1()");
                // A null parse result becomes an empty Success rather than a null emission.
                if (body == null) {
                    body = new InvitationsResponse.Success();
                }

        x.e.z.e.e.b data = new x.e.z.e.e.b<>(body);
        return RxJavaPlugins.onAssembly(data);

        } else {
        String result = response.c == null ? null : ((ResponseBody) response.c).string();
        // This is also logged ahead of the parse, for the same reason as the success branch.
        Log.i("asd", "sendInvitations: " + result);
        InvitationsResponse.Error body = JsonParser.parse(result, InvitationsResponse.Error.class, "InvitationsApiService.InvitationsResponse.Error-1()");
        if (body == null) {
        body = new InvitationsResponse.Error();
        }

        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(body);
        return RxJavaPlugins.onAssembly(data2);
        }

        }catch(Exception e){
        return r_2.b(e);
        }
    }
}
