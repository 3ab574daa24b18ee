package api.response.mappers;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [InvitationsResponse.Success] or [InvitationsResponse.Error]
 */
public final class InvitationsResponseMapper implements x.e.y.e {

    public static final InvitationsResponseMapper INSTANCE = new InvitationsResponseMapper();

    /**
     * response.b() decides whether body field b becomes a Success or field c becomes an Error.
     * Read or parse exceptions go to r_2.b.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                String result = response.b == null ? null : ((ResponseBody) response.b).string();
                InvitationsResponse.Success body = JsonParser.parse(result, InvitationsResponse.Success.class, "InvitationsApiService.InvitationsResponse.Success()");
                // A missing body or null parse yields an empty Success, so subscribers never get
                // null.
                if (body == null) {
                    body = new InvitationsResponse.Success();
                }

                x.e.z.e.e.b data = new x.e.z.e.e.b<>(body);
                return RxJavaPlugins.onAssembly(data);

            } else {
                String result = response.c == null ? null : ((ResponseBody) response.c).string();
                InvitationsResponse.Error body = JsonParser.parse(result, InvitationsResponse.Error.class, "InvitationsApiService.InvitationsResponse.Error()");
                // The same fallback applies here, so both branches always emit a non-null value.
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
