/*
 * Turns a Retrofit Response into a Single holding a PostCommentRepliesResponse.Success or a
 * PostCommentRepliesResponse.Error, returned as a plain Object. Each branch reads its body text
 * once, parses it into the branch's type, and uses an empty object when the body is missing or
 * parses to null. The raw text is logged, and any read or parse exception becomes Single.error.
 */
package api.response.mappers;

import android.util.Log;

import com.selrevel.datasource.api.data.post.comments.replies.PostCommentRepliesResponse;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [PostCommentRepliesResponse.Success] or [PostCommentRepliesResponse.Error]
 */
public final class PostCommentRepliesResponseMapper implements Function<Object, Object> {

    public static final PostCommentRepliesResponseMapper INSTANCE = new PostCommentRepliesResponseMapper();

    /**
     * The branch on response.isSuccessful() selects body field b or c and the type it is parsed into.
     * Exceptions from reading or parsing either body end in Single.error instead of leaving apply.
     */
    @Override
    public Object apply(Object o) {
        // The cast is outside the try, so an input that is not a Response throws
        // ClassCastException from apply.
        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // The body is read into a local because string() consumes it, and the same text is
                // needed again for the log.
                String responseJson = response.body() == null ? null : ((ResponseBody) response.body()).string();
                PostCommentRepliesResponse.Success data = JsonParser.fromJson(responseJson, PostCommentRepliesResponse.Success.class, "GalreBexApiService.PostCommentRepliesResponse.Success()");
                if (data == null) {
                    data = new PostCommentRepliesResponse.Success();
                }
        // Reached only after a parse that did not throw, so malformed JSON leaves no log line.
        Log.d("RESPONSE", responseJson == null ? "" : responseJson);

        Single data2 = Single.just(data);
        return (data2);

        } else {
        String responseJson = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        // The third argument is the same text the success branch passes, while the target type
        // here is Error.
        PostCommentRepliesResponse.Error data3 = JsonParser.fromJson(responseJson, PostCommentRepliesResponse.Error.class, "GalreBexApiService.PostCommentRepliesResponse.Success()");
        if (data3 == null) {
        data3 = new PostCommentRepliesResponse.Error();
        }

        Log.d("RESPONSE", responseJson == null ? "" : responseJson);
        Single data4 = Single.just(data3);
        return (data4);
        }

        }catch(Exception e){
        // Errors from the error body are caught here as well as from the success body, so a failed
        // read in either branch yields a failed Single.
        return Single.error(e);
        }
    }
}
