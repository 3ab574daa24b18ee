/*
 * Handles delete-comment events for StreamingActivity. When the string from event.b() is not
 * empty, it is parsed into a PusherDeleteCommentResponse. Its getData() is then handed to a
 * DeletedCommentsRunnable, which is run on the UI thread.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.chat.listeners.JsonParser;

public final class PusherDeleteCommentListener implements t.t.a.f.g_2 {
    public final StreamingActivity activity;

    public PusherDeleteCommentListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void f(t.t.a.f.e pusherEvent) {
        StreamingActivity activity = this.activity;
        t.t.a.f.e event = pusherEvent;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        if (!a0.l.b.f.d(event.b(), "")) {
            PusherDeleteCommentResponse pd1 = JsonParser.fromJson(event.b(), PusherDeleteCommentResponse.class, "LiveActivity.PusherDeleteCommentResponse.2");
            // A failed parse falls back to a freshly constructed response. Unlike the comments
            // listener, a runnable is therefore still posted, carrying whatever getData() returns
            // on a default instance.
            PusherDeleteCommentResponse pusherDeleteCommentResponse = pd1 == null ? new PusherDeleteCommentResponse() : pd1;
            activity.runOnUiThread(new DeletedCommentsRunnable(activity, pusherDeleteCommentResponse.getData()));
        }
    }

    @Override
    public void a(String message, Exception exception) {
        t.t.a.f.f.a(this, message, exception);
    }
}
