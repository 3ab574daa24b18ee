/*
 * Turns a Retrofit Response to a post-creation request into a Single holding a
 * PostCreationResponse.Success or a PostCreationResponse.Error, returned as Object. On success it
 * also logs CREATE_POST custom events to Braze, based on the counts inside the parsed result's
 * included block. Each instance carries the exclusive flag that is attached to those events, so a
 * new mapper is built for each value instead of a shared INSTANCE. Any exception from reading,
 * parsing or event logging becomes Single.error.
 */
package api.response.mappers;

import android.util.Log;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.selrevel.datasource.api.data.post.PostCreationResponse;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.utils.BrazeUtils;

import retrofit2.Response;


import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * Maps api response to [PostCreationResponse.Success] or [PostCreationResponse.Error]
 */
public final class PostCreationResponseMapper implements Function<Object, Object> {
    /**
     * Set once by the constructor and sent as the is_exclusive property on every event this mapper
     * logs.
     */
    public final boolean exclusive;
    public PostCreationResponseMapper(boolean exclusive){
        this.exclusive = exclusive;
    }
    /**
     * Events are logged inside the try, so an exception from getIncluded() or the event call turns
     * the whole result into Single.error(e) and no Success is emitted.
     */
    @Override
    public Object apply(Object o) {
        // Copied into locals before the try so that both event blocks share the same values.
        boolean exclusive = this.exclusive;
        BrazeUtils.Event event = BrazeUtils.Event.CREATE_POST;
        BrazeUtils.Parameter is_exclusive = BrazeUtils.Parameter.is_exclusive;

        Response<?> response = (Response<?>) o;
        try {
            if (response.isSuccessful()) {
                // A null body gives null text, and the null check below replaces a null parse
                // result with an empty Success.
                PostCreationResponse.Success data = JsonParser.fromJson(response.body() == null ? null : ((ResponseBody) response.body()).string(), PostCreationResponse.Success.class, "PostApiService.PostCreationResponse.Success()");
                if (data == null) {
                    data = new PostCreationResponse.Success();
                }
        String responseString = response.body() == null ? "" : ((ResponseBody) response.body()).string();

        Log.d("RESPONSE", responseString == null ? "" : responseString);
        // An event is logged only when the count is exactly 1. With an image count of 1, one event
        // goes out with posts_image_count=1 and is_exclusive; with 2 or 0, nothing is logged for
        // images.
        if (data.getIncluded().getCountUserImagePost() == 1) {
        int countUserImagePost = data.getIncluded().getCountUserImagePost();
        BrazeProperties brazeData = new BrazeProperties();
        brazeData.addProperty(BrazeUtils.Parameter.posts_image_count.name(), countUserImagePost);
        brazeData.addProperty(is_exclusive.name(), exclusive);
        Braze.getInstance(ApplicationState.getInstance().getApplicationContext())
        .logCustomEvent(event.name(), brazeData);
        }
        // Checked separately from the image count, so when both counts are 1, two CREATE_POST
        // events are logged, one with each count property.
        if (data.getIncluded().getCountUserVideoPost() == 1) {
        int countUserVideoPost = data.getIncluded().getCountUserVideoPost();
        BrazeProperties brazeData = new BrazeProperties();
        brazeData.addProperty(BrazeUtils.Parameter.posts_video_count.name(), countUserVideoPost);
        brazeData.addProperty(is_exclusive.name(), exclusive);
        Braze.getInstance(ApplicationState.getInstance().getApplicationContext())
        .logCustomEvent(event.name(), brazeData);
        }
        // The Success is emitted only after both event checks have finished without throwing.
        Single data2 = Single.just(data);
        return (data2);
        } else {
        // The error path logs no events. It parses the error body and falls back to an empty
        // Error.
        String responseString = response.errorBody() == null ? null : ((ResponseBody) response.errorBody()).string();
        PostCreationResponse.Error data3 = JsonParser.fromJson(responseString, PostCreationResponse.Error.class, "PostApiService.PostCreationResponse.Error()");
        if (data3 == null) {
        data3 = new PostCreationResponse.Error();
        }

        Log.d("RESPONSE", responseString == null ? "" : responseString);
        Single data4 = Single.just(data3);
        return (data4);
        }

        }catch(Exception e){
        return Single.error(e);
        }
    }
}
