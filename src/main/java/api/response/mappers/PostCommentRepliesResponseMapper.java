package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.post.comments.replies.PostCommentRepliesResponse;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [PostCommentRepliesResponse.Success] or [PostCommentRepliesResponse.Error]
 */
public final class PostCommentRepliesResponseMapper implements x.e.y.e {

    public static final PostCommentRepliesResponseMapper INSTANCE = new PostCommentRepliesResponseMapper();

    /**
     * The branch on response.b() selects body field b or c and the type it is parsed into.
     * Exceptions from reading or parsing either body end in r_2.b instead of leaving apply.
     */
    @Override
    public Object apply(Object o) {
        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                // ResponseBody.string() consumes the body, so the text is kept in responseJson for
                // both parsing and logging.
                String responseJson = response.b == null ? null : ((ResponseBody) response.b).string();
                PostCommentRepliesResponse.Success data = JsonParser.parse(responseJson, PostCommentRepliesResponse.Success.class, "GalreBexApiService.PostCommentRepliesResponse.Success()");
                // A null parse result becomes an empty Success, keeping the emitted value
                // non-null.
                if (data == null) {
                    data = new PostCommentRepliesResponse.Success();
                }
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);

        } else {
        String responseJson = response.c == null ? null : ((ResponseBody) response.c).string();
        PostCommentRepliesResponse.Error data3 = JsonParser.parse(responseJson, PostCommentRepliesResponse.Error.class, "GalreBexApiService.PostCommentRepliesResponse.Success()");
        if (data3 == null) {
        data3 = new PostCommentRepliesResponse.Error();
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
