/*
 * Turns a comment-deletion Pusher event into a PublishCommentsVTask. It parses the payload from
 * pusherEvent.b() as PusherDeleteCommentResponse, wraps that response's data list together with
 * the fragment in the task, and passes the task to ThreadUtils.Companion_2.g.
 */
package app.stream.listeners2;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import java.util.ArrayList;

import app.chat.listeners.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.utils.ThreadUtils;
import t.t.a.f.e;
import t.t.a.f.f;
import t.t.a.f.g_2;

/**
 * Parses the deleted comments of a Pusher event and hands them to PublishCommentsVTask
 * on the main thread.
 */
public final class PusherDeleteCommentListener implements g_2 {

    public final ViewPagerStreamViewItemFragment fragment;

    public PusherDeleteCommentListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String s, Exception e) {
        f.a(this, s, e);
    }

    @Override
    public void f(e pusherEvent) {
        if (!Intrinsics.areEqual(pusherEvent.b(), "")) {
            PusherDeleteCommentResponse pusherDeleteCommentResponse =
                JsonParser.fromJson(
                    pusherEvent.b(),
                    PusherDeleteCommentResponse.class,
                    "LiveActivity.PusherDeleteCommentResponse.2"
                );
            // An unparsable payload becomes an empty response, so getData() is still called on a
            // real object. What list that object then holds is up to PusherDeleteCommentResponse.
            if (pusherDeleteCommentResponse == null) pusherDeleteCommentResponse = new PusherDeleteCommentResponse();

            ArrayList<CommentsLiveData> data = pusherDeleteCommentResponse.getData();
            // The fragment is not changed here; only PublishCommentsVTask acts on it with the
            // deleted comments.
            PublishCommentsVTask task = new PublishCommentsVTask(fragment, data);
            ThreadUtils.Companion_2.g(task);
        }
    }
}
