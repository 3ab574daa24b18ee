/*
 * Receives live comment events for a stream page. The event's b() string, if not empty, is parsed
 * with JsonHelper into a PusherCommentsLiveResponse. It is then wrapped, together with the
 * fragment, in a PusherCommentTask handed to ThreadUtils.Companion.g. Error callbacks are
 * forwarded unchanged to t.t.a.f.f.a.
 */
package app.stream.listeners2;

import app.data.json.JsonHelper;
import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class CommentsLiveListener implements t.t.a.f.g_2 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void f(t.t.a.f.e pusherEvent) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // An empty string is skipped entirely, so no task is queued for it.
        if (!a0.l.b.f.d(pusherEvent.b(), "")) {
            PusherCommentsLiveResponse pusherCommentsLiveResponse = JsonHelper.fromJson(pusherEvent.b(),
                    PusherCommentsLiveResponse.class, "LiveActivity.PusherCommentsLiveResponse");
            // When fromJson yields null, an empty response is used instead, so PusherCommentTask
            // always receives a non-null object.
            if (pusherCommentsLiveResponse == null) {
                pusherCommentsLiveResponse = new PusherCommentsLiveResponse();
            }
            ThreadUtils.Companion.g(new PusherCommentTask(viewPagerStreamViewItemFragment, pusherCommentsLiveResponse));
        }
    }

    @Override
    public final void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    public CommentsLiveListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
