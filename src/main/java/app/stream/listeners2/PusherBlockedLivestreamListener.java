/*
 * Handles a Pusher block event. It parses the payload into LivestreamBlockedModel and reads the
 * signed-in user from the "user" entry of the "selrevel_preferences" shared preferences. It then
 * compares that user's id with the blocked and blocker ids. When one side matches,
 * updateStreamStatus receives the stream id and the opposite side's id. When neither side matches,
 * nothing happens.
 */
package app.stream.listeners2;

import android.content.Context;

import app.chat.listeners.JsonParser;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.core.models.User;
import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.models.LivestreamBlockedModel;
import com.instabug.library.logging.InstabugLog;

import java.util.Objects;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * Handles the blocked-livestream Pusher event. When the current user is the blocked or the
 * blocking user, passes the stream id and the other user's id to the fragment.
 */
public final class PusherBlockedLivestreamListener implements SubscriptionEventListener {

    public final ScrollStreamFragment fragment;

    public PusherBlockedLivestreamListener(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String s, Exception e) {
        SubscriptionEventListener.super.onError(s, e);
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        LivestreamBlockedModel livestreamBlockedModel =
            JsonParser.fromJson(
                pusherEvent.getData(),
                LivestreamBlockedModel.class,
                "ScrollStreamFragment.LivestreamBlockedModel"
            );
        // If JsonParser returns null, an empty model is used instead. The code below then needs no
        // null checks, and isDataValidated alone decides whether the event is acted on or only
        // logged.
        if (livestreamBlockedModel == null) livestreamBlockedModel = new LivestreamBlockedModel();

        User user;
        String stringUser = ApplicationState.getInstance().getBaseContext()
                .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                .getString("user", "");
        user = JsonParser.fromJson(stringUser != null ? stringUser : "", User.class, "AndroidServiceManager.User()");
        // The stored user JSON is parsed the same way and falls back to an empty User, so
        // getUserId() is always callable.
        if (user == null) user = new User();

        int userId = user.getUserId();
        Integer streamId;
        Integer otherUserId;

        if (livestreamBlockedModel.isDataValidated()) {
            // The null check comes before equals, and equals boxes userId so the ids compare by
            // value: blocked id 42 and signed-in id 42 match. The blocked side is tested first, so
            // if both ids equal the user, the blocker id is reported.
            if (livestreamBlockedModel.getUserBlocked() != null && livestreamBlockedModel.getUserBlocked().equals(userId)) {
                streamId = livestreamBlockedModel.getStreamId();
                // requireNonNull throws NullPointerException when a validated event lacks the
                // stream id or the opposite id, so updateStreamStatus never receives null.
                Objects.requireNonNull(streamId);
                otherUserId = livestreamBlockedModel.getUserBlocker();
                Objects.requireNonNull(otherUserId);
                fragment.updateStreamStatus(streamId, otherUserId);
            } else if (livestreamBlockedModel.getUserBlocker() != null && livestreamBlockedModel.getUserBlocker().equals(userId)) {
                streamId = livestreamBlockedModel.getStreamId();
                Objects.requireNonNull(streamId);
                otherUserId = livestreamBlockedModel.getUserBlocked();
                Objects.requireNonNull(otherUserId);
                fragment.updateStreamStatus(streamId, otherUserId);
            }
        } else {
            InstabugLog.d("On LIVESTREAM_BLOCKED_BY_CONTENT_CREATOR data is not valid:" + livestreamBlockedModel);
        }
    }
}
