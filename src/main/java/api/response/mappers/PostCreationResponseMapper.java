package api.response.mappers;

import android.util.Log;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.selrevel.datasource.api.data.post.PostCreationResponse;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.utils.BrazeUtils;

import f0.w_2;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import app.chat.listeners.JsonParser;

import x.e.r_2;

/**
 * Maps api response to [PostCreationResponse.Success] or [PostCreationResponse.Error]
 */
public final class PostCreationResponseMapper implements x.e.y.e {
    /**
     * This is sent as the is_exclusive property on every CREATE_POST event this mapper logs.
     */
    public final boolean exclusive;
    public PostCreationResponseMapper(boolean exclusive){
        this.exclusive = exclusive;
    }
    /**
     * Events are logged inside the try, so an exception from getIncluded() or the event call turns
     * the whole result into r_2.b(e) and no Success is emitted.
     */
    @Override
    public Object apply(Object o) {
        boolean exclusive = this.exclusive;
        BrazeUtils.Event event = BrazeUtils.Event.CREATE_POST;
        BrazeUtils.Parameter is_exclusive = BrazeUtils.Parameter.is_exclusive;

        w_2 response = (w_2) o;
        try {
            if (response.b()) {
                PostCreationResponse.Success data = JsonParser.parse(response.b == null ? null : ((ResponseBody) response.b).string(), PostCreationResponse.Success.class, "PostApiService.PostCreationResponse.Success()");
                // A null parse result becomes an empty Success before the counts are read.
                if (data == null) {
                    data = new PostCreationResponse.Success();
                }
        String responseString = response.b == null ? "" : ((ResponseBody) response.b).string();

        Log.d("RESPONSE", responseString == null ? "" : responseString);
        // CREATE_POST is logged only when the returned image post count is exactly 1: a count of 1
        // logs, while 0 or 2 do not.
        if (data.getIncluded().getCountUserImagePost() == 1) {
        int countUserImagePost = data.getIncluded().getCountUserImagePost();
        BrazeProperties brazeData = new BrazeProperties();
        brazeData.addProperty(BrazeUtils.Parameter.posts_image_count.name(), countUserImagePost);
        brazeData.addProperty(is_exclusive.name(), exclusive);
        Braze.getInstance(ApplicationState.getInstance().getApplicationContext())
        .logCustomEvent(event.name(), brazeData);
        }
        // This check is independent of the image check. With both counts at 1, two CREATE_POST
        // events are logged, one carrying each count property.
        if (data.getIncluded().getCountUserVideoPost() == 1) {
        int countUserVideoPost = data.getIncluded().getCountUserVideoPost();
        BrazeProperties brazeData = new BrazeProperties();
        brazeData.addProperty(BrazeUtils.Parameter.posts_video_count.name(), countUserVideoPost);
        brazeData.addProperty(is_exclusive.name(), exclusive);
        Braze.getInstance(ApplicationState.getInstance().getApplicationContext())
        .logCustomEvent(event.name(), brazeData);
        }
        x.e.z.e.e.b data2 = new x.e.z.e.e.b<>(data);
        return RxJavaPlugins.onAssembly(data2);
        } else {
        String responseString = response.c == null ? null : ((ResponseBody) response.c).string();
        PostCreationResponse.Error data3 = JsonParser.parse(responseString, PostCreationResponse.Error.class, "PostApiService.PostCreationResponse.Error()");
        if (data3 == null) {
        data3 = new PostCreationResponse.Error();
        }

        Log.d("RESPONSE", responseString == null ? "" : responseString);
        x.e.z.e.e.b data4 = new x.e.z.e.e.b<>(data3);
        return RxJavaPlugins.onAssembly(data4);
        }

        }catch(Exception e){
        return r_2.b(e);
        }
    }
}
