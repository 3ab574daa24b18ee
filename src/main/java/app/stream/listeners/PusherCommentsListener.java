package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.chat.listeners.JsonParser;

/**
 * Turns live comment events into a UI update for the streaming screen.
 */
public final class PusherCommentsListener implements t.t.a.f.g_2 {
    public final StreamingActivity activity;

    public PusherCommentsListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void f(t.t.a.f.e pusherEvent) {
        StreamingActivity activity = this.activity;
        t.t.a.f.e event = pusherEvent;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        // Empty payloads are ignored. A payload that fails to parse becomes an empty
        // PusherCommentsLiveResponse, so CommentsLiveRunnable always gets a response object.
        if (!a0.l.b.f.d(event.b(), "")) {
            PusherCommentsLiveResponse pcom = JsonParser.fromJson(event.b(), PusherCommentsLiveResponse.class, "LiveActivity.PusherCommentsLiveResponse");
            activity.runOnUiThread(new CommentsLiveRunnable(activity, pcom == null ? new PusherCommentsLiveResponse() : pcom));
        }
    }

    @Override
    public void a(String message, Exception exception) {
        t.t.a.f.f.a(this, message, exception);
    }
}
