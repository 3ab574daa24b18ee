package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;

/**
 * Closes the streaming screen once the banned flag turns true.
 */
public final class StreamerBannedObserver implements r.u.g0 {
    public final StreamingActivity activity;

    public StreamerBannedObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        Boolean banned = (Boolean) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        a0.l.b.f.h(banned, "it");
        if (banned.booleanValue()) {
            // Called with "streamer_banned" before finish(). A false value changes nothing.
            StreamingActivity.finishWithDefaultReason(activity, "streamer_banned", null, 2);
            activity.finish();
        }
    }
}
